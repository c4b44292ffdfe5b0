package app.time.temporal;

/**
 * A unit of date-time, such as days.
 */
public interface TemporalUnit {
    /**
     * Returns a copy of the specified temporal object with the specified number of units added.
     *
     * @param temporal the temporal object to adjust
     * @param number   the number of units to add
     * @return the adjusted temporal object
     */
    <R extends Temporal> R addTo(R temporal, long number);

    /**
     * Calculates the amount of this unit between two temporal objects.
     *
     * @param startExclusive the start temporal
     * @param endExclusive   the end temporal
     * @return the amount between start and end in terms of this unit
     */
    long between(Temporal startExclusive, Temporal endExclusive);

    /**
     * Checks if this unit is date based.
     *
     * @return true if this unit is date based
     */
    boolean isDateBased();
}
