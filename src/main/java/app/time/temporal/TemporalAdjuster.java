package app.time.temporal;

/**
 * Strategy for adjusting a temporal object.
 */
public interface TemporalAdjuster {

    /**
     * Adjusts the specified temporal object.
     *
     * @param temporal the temporal object to adjust
     * @return the adjusted object
     */
    Temporal adjustInto(Temporal temporal);
}
