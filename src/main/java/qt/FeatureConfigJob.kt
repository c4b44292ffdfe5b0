package qt

import app.jobs.JobItem
import app.jobs.PriorityJob

/**
 * Answers every feature config with its default value; the last provider asked (highest priority
 * number), so a local or remote value wins over it.
 */
class FeatureConfigJob : PriorityJob {

    override val priority: Int = Int.MAX_VALUE

    override suspend fun shouldRun(item: JobItem): Boolean = true

    override suspend fun execute(item: JobItem): Any? = item.data
}
