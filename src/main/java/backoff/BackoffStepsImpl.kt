package backoff

import java.util.concurrent.TimeUnit

/**
 * Waits one day, then three, then a week, then a month; the last step repeats.
 */
class BackoffStepsImpl : BackoffSteps {
    private val durations = longArrayOf(
        TimeUnit.DAYS.toMillis(1),
        TimeUnit.DAYS.toMillis(3),
        TimeUnit.DAYS.toMillis(7),
        TimeUnit.DAYS.toMillis(30),
    )

    override fun nextStep(lastType: Int): BackoffStep {
        val type = (lastType + 1).coerceIn(0, durations.lastIndex)
        return BackoffStep(type, durations[type])
    }

    override fun isDue(nextReminder: Long): Boolean = nextReminder <= System.currentTimeMillis()
}
