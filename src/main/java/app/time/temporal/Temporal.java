package app.time.temporal;

/**
 * A date-time object that can be adjusted and measured.
 */
public interface Temporal extends TemporalAccessor {

    /**
     * Returns an object of the same type with the given adjuster applied.
     *
     * @param adjuster the adjuster to use
     * @return the adjusted object
     */
    Temporal withAdjuster(TemporalAdjuster adjuster);

    /**
     * Returns an object with the specified field set to a new value.
     *
     * @param field    the field to set in the result
     * @param newValue the new value of the field in the result
     * @return an object with the field modified
     */
    Temporal withField(TemporalField field, long newValue);

    /**
     * Returns a copy of this object with an amount of the given unit added.
     *
     * @param amountToAdd the amount to add
     * @param unit        the unit of the amount
     * @return an object of the same type with the amount added
     */
    Temporal plus(long amountToAdd, TemporalUnit unit);

    /**
     * Returns a copy of this object with an amount of the given unit subtracted.
     *
     * @param amountToSubtract the amount to subtract
     * @param unit             the unit of the amount
     * @return an object of the same type with the amount subtracted
     */
    Temporal minus(long amountToSubtract, TemporalUnit unit);

    /**
     * Calculates the amount of time until another temporal in terms of the specified unit.
     *
     * @param endExclusive the end temporal
     * @param unit         the unit to measure the amount in
     * @return the amount of time between this temporal and the end in terms of the unit
     */
    long until(Temporal endExclusive, TemporalUnit unit);
}
