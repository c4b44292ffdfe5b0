package app.time.temporal;

import org.threeten.bp.temporal.ValueRange;

/**
 * A field of date-time, such as day-of-week.
 */
public interface TemporalField {

    /**
     * Gets the range of valid values for the field.
     *
     * @return the range of the field
     */
    ValueRange range();

    /**
     * Checks if this field is date based.
     *
     * @return true if this field is a component of a date
     */
    boolean isDateBased();

    /**
     * Checks if this field is time based.
     *
     * @return true if this field is a component of a time
     */
    boolean isTimeBased();

    /**
     * Checks if this field is supported by the specified temporal object.
     *
     * @param temporal the temporal to check
     * @return true if the field is supported on the temporal
     */
    boolean isSupportedBy(TemporalAccessor temporal);

    /**
     * Returns a copy of the specified temporal object with this field set to the new value.
     *
     * @param temporal the temporal object to adjust
     * @param newValue the value to set
     * @return the adjusted temporal object
     */
    <R extends Temporal> R adjustInto(R temporal, long newValue);

    /**
     * Gets the value of this field from the specified temporal object.
     *
     * @param temporal the temporal object to query
     * @return the value of this field
     */
    long getFrom(TemporalAccessor temporal);

    /**
     * Gets the range of valid values for this field using the specified temporal object.
     *
     * @param temporal the temporal object used to refine the range
     * @return the range of valid values for this field
     */
    ValueRange rangeRefinedBy(TemporalAccessor temporal);

}
