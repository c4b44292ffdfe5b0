/*
 * Routes topics-screen developer events to a TrackerLogger under fixed event keys: errors are
 * logged as throwables, and missing chips as warnings that carry the chip name.
 */
package co.pridalor.android.explore.tracking

import tracking.TrackerLogger

/**
 * Developer events of the topics and categories screens.
 */
interface TopicsDevEventTracker {
    fun trackError(error: Throwable)

    fun trackChipNotFound(name: String)
}

class TopicsDevEventTrackerImpl(private val logger: TrackerLogger) : TopicsDevEventTracker {

    override fun trackError(error: Throwable) = logger.logThrowable("topics_error", error)

    override fun trackChipNotFound(name: String) = logger.logWarning("topics_chip_not_found", mapOf("name" to name))
}
