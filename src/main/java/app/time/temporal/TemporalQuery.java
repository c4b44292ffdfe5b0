package app.time.temporal;

/**
 * Strategy for querying a temporal object.
 */
public interface TemporalQuery<R> {

    /**
     * Queries the specified temporal object.
     *
     * @param temporal the temporal object to query
     * @return the queried value, may be null
     */
    R queryFrom(TemporalAccessor temporal);
}
