package co.pridalor.ui.compose.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import colors.ColorKey;

import palette.ColorScheme;
import palette.ColorType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class IRLColor {
	public static final Companion Companion = new Companion(null);
	private final ColorType type;
	private final long primary;
	private final long secondary;
	private final long tertiary;
	private final long background;
	private final long surface;
	private final long error;
	private final long onPrimary;
	private final long onSecondary;
	private final long onBackground;

	/**
	 * Only type is null-checked; every colour is a plain long.
	 */
	private IRLColor(
		ColorType type,
		long primary,
		long secondary,
		long tertiary,
		long background,
		long surface,
		long error,
		long onPrimary,
		long onSecondary,
		long onBackground) {
		Intrinsics.checkNotNullParameter(type, "type");
		this.type = type;
		this.primary = primary;
		this.secondary = secondary;
		this.tertiary = tertiary;
		this.background = background;
		this.surface = surface;
		this.error = error;
		this.onPrimary = onPrimary;
		this.onSecondary = onSecondary;
		this.onBackground = onBackground;
	}

	public IRLColor(
		ColorType type,
		long primary,
		long secondary,
		long tertiary,
		long background,
		long surface,
		long error,
		long onPrimary,
		long onSecondary,
		long onBackground,
		DefaultConstructorMarker marker) {
		this(type, primary, secondary, tertiary, background, surface, error, onPrimary, onSecondary, onBackground);
	}

	public final ColorType getType() {
		return this.type;
	}

	public final long getSecondary() {
		return this.secondary;
	}

	public final long getTertiary() {
		return this.tertiary;
	}

	public final long getBackground() {
		return this.background;
	}

	public final long getSurface() {
		return this.surface;
	}

	public final long getError() {
		return this.error;
	}

	public final long getOnPrimary() {
		return this.onPrimary;
	}

	public final long getOnSecondary() {
		return this.onSecondary;
	}

	public final long getOnBackground() {
		return this.onBackground;
	}

	static public final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Same as byName, but the lookup uses a ColorKey and type must be non-null.
		 */
		public final IRLColor byType(ColorKey type, Composer composer, int changed) {
			Intrinsics.checkNotNullParameter(type, "type");
			composer.startReplaceableGroup(861032951);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(861032951, changed, -1, "co.pridalor.ui.compose.theme.IRLColor.Companion.byType (ColorPalette.kt:31)");
			}

			// changed & 112 keeps only bits 4 to 6 of changed before ColorScheme.$stable is OR-ed
			// in, since & binds tighter than |.
			IRLColor color = fromValue(composer.consume(ThemeKt.getLocalColorPalette()).findByType(type), composer, changed & 112 | ColorScheme.$stable);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}

			composer.endReplaceableGroup();
			return color;
		}

		/**
		 * The colour scheme is looked up by name in the palette read through
		 * ThemeKt.getLocalColorPalette(), so the result follows whichever palette is current at
		 * this point.
		 */
		public final IRLColor byName(String type, Composer composer, int changed) {
			composer.startReplaceableGroup(-1705966991);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1705966991, changed, -1, "co.pridalor.ui.compose.theme.IRLColor.Companion.byName (ColorPalette.kt:37)");
			}

			IRLColor color = fromValue(composer.consume(ThemeKt.getLocalColorPalette()).findByName(type), composer, changed & 112 | ColorScheme.$stable);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}

			composer.endReplaceableGroup();
			return color;
		}

		public final IRLColor fromValue(ColorScheme from, Composer composer, int changed) {
			Intrinsics.checkNotNullParameter(from, "from");
			composer.startReplaceableGroup(1567443329);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1567443329, changed, -1, "co.pridalor.ui.compose.theme.IRLColor.Companion.fromValue (ColorPalette.kt:43)");
			}

			// Every conversion receives the composer, so the number and order of these nine calls
			// should stay the same between compositions. The trailing null fills the ignored
			// marker argument.
			IRLColor color = new IRLColor(
				from.getType(),
				androidx.compose.ui.res.ColorResources_androidKt.colorResource(from.getPrimary(), composer, 0),
				androidx.compose.ui.res.ColorResources_androidKt.colorResource(from.getSecondary(), composer, 0),
				androidx.compose.ui.res.ColorResources_androidKt.colorResource(from.getTertiary(), composer, 0),
				androidx.compose.ui.res.ColorResources_androidKt.colorResource(from.getBackground(), composer, 0),
				androidx.compose.ui.res.ColorResources_androidKt.colorResource(from.getSurface(), composer, 0),
				androidx.compose.ui.res.ColorResources_androidKt.colorResource(from.getError(), composer, 0),
				androidx.compose.ui.res.ColorResources_androidKt.colorResource(from.getOnPrimary(), composer, 0),
				androidx.compose.ui.res.ColorResources_androidKt.colorResource(from.getOnSecondary(), composer, 0),
				androidx.compose.ui.res.ColorResources_androidKt.colorResource(from.getOnBackground(), composer, 0),
				null);

			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}

			composer.endReplaceableGroup();
			return color;
		}
	}
}
