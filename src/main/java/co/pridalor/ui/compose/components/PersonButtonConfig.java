/*
 * Holds one button's label, style, enabled flag, optional badge and action as fixed values. The
 * constructor throws when name, style or action is null, while badge may be null to mean no badge.
 */
package co.pridalor.ui.compose.components;

import com.pridalor.uimodel.PersonAction;

import kotlin.jvm.internal.Intrinsics;

final class PersonButtonConfig {
	private final String name;
	private final PersonButtonStyle style;
	private final boolean enabled;
	private final Integer badge;
	private final PersonAction action;

	public PersonButtonConfig(String name, PersonButtonStyle style, boolean enabled, Integer badge, PersonAction action) {
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(style, "style");
		Intrinsics.checkNotNullParameter(action, "action");
		this.name = name;
		this.style = style;
		this.enabled = enabled;
		this.badge = badge;
		this.action = action;
	}

	public final PersonAction getAction() {
		return action;
	}

	public final Integer getBadge() {
		return badge;
	}

	public final String getName() {
		return name;
	}

	public final PersonButtonStyle getStyle() {
		return style;
	}

	public final boolean isEnabled() {
		return enabled;
	}
}
