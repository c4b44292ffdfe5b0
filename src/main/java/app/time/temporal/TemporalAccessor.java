package app.time.temporal;

import org.threeten.bp.temporal.ValueRange;

/**
 * Read access to the fields of a date-time object.
 */
public interface TemporalAccessor {

    /**
     * Checks if the specified field is supported.
     *
     * @param field the field to check
     * @return true if the field can be queried
     */
    boolean isSupported(TemporalField field);

    /**
     * Gets the range of valid values for the specified field.
     *
     * @param field the field to query the range for
     * @return the range of valid values for the field
     */
    ValueRange range(TemporalField field);

    /**
     * Gets the value of the specified field as an {@code int}.
     *
     * @param field the field to get
     * @return the value for the field
     */
    int get(TemporalField field);

    /**
     * Gets the value of the specified field as a {@code long}.
     *
     * @param field the field to get
     * @return the value for the field
     */
    long getLong(TemporalField field);

    /**
     * Queries this date-time using the specified query.
     *
     * @param query the query to invoke
     * @param <R>   the type of the result
     * @return the query result, may be null
     */
    <R> R query(TemporalQuery<R> query);
}
