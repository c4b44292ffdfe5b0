/*
 * Tags a date or time field with a tri-state Boolean, true for the date part, false for the time
 * part and null for none. Each of the three nested parts is a single shared instance, so the parts
 * can be compared by identity.
 */
package co.pridalor.ui.compose.components.date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DateRangePart {
	private final Boolean value;

	private DateRangePart(Boolean value) {
		this.value = value;
	}

	public DateRangePart(Boolean value, DefaultConstructorMarker marker) {
		this(value);
	}

	public final Boolean getValue() {
		return this.value;
	}

	public static final class DatePart extends DateRangePart {
		public static final DatePart INSTANCE = new DatePart();

		private DatePart() {
			super(true, null);
		}
	}

	public static final class NonePart extends DateRangePart {
		public static final NonePart INSTANCE = new NonePart();

		private NonePart() {
			super(null, null);
		}
	}

	public static final class TimePart extends DateRangePart {
		public static final TimePart INSTANCE = new TimePart();

		private TimePart() {
			super(false, null);
		}
	}
}
