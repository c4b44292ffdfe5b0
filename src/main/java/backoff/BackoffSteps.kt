package backoff

/**
 * The back-off of a repeated reminder: each step waits longer than the one before it.
 */
interface BackoffSteps {
    /** The step after the one of the given type; -1 (no step yet) gives the first. */
    fun nextStep(lastType: Int): BackoffStep

    /** Whether a reminder planned for the given time (milliseconds; -1 for none) is due now. */
    fun isDue(nextReminder: Long): Boolean
}

/** One step: its type (its index) and how long it waits, in milliseconds. */
data class BackoffStep(val type: Int, val duration: Long)
