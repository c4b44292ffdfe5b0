package localconfig

import app.jobs.JobTask
import qt.FeatureConfigJob

/**
 * The providers that every build registers after the local one.
 */
object Interaction {
    /** Default values: answers each config with its default. */
    val provider: JobTask = FeatureConfigJob()
}
