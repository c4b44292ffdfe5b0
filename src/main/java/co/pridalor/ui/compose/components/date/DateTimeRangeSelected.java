/*
 * Names the selected field of a date-time range by pairing its part with a start flag, true for
 * the start, false for the end and null for NONE.
 */
package co.pridalor.ui.compose.components.date;

public enum DateTimeRangeSelected {
	START_DATE(DateRangePart.DatePart.INSTANCE, Boolean.TRUE),
	START_TIME(DateRangePart.TimePart.INSTANCE, true),
	END_DATE(DateRangePart.DatePart.INSTANCE, false),
	END_TIME(DateRangePart.TimePart.INSTANCE, false),
	NONE(DateRangePart.NonePart.INSTANCE, null);

	private final DateRangePart part;
	private final Boolean start;

	DateTimeRangeSelected(DateRangePart part, Boolean start) {
		this.part = part;
		this.start = start;
	}

	public final DateRangePart getPart() {
		return this.part;
	}

	public final Boolean getStart() {
		return this.start;
	}
}
