/*
 * Declares the search analytics calls. startSession is the only one that doesn't suspend. The
 * other calls clear buffered events, record a section change, or record an event, group or user
 * being seen or acted on, with its entity id, timestamp, list position and section.
 */
package analytics

import co.pridalor.android.explore.domain.entities.SearchSection

/** Search's analytics session, as UnifiedSearchAnalyticsImpl implements it. */
interface UnifiedSearchAnalytics {
    fun startSession()

    suspend fun clearBufferedEvents()

    suspend fun onSearchSectionChanged(section: SearchSection)

    suspend fun trackEventViewed(entityId: String, timestamp: Long, position: Int, section: SearchSection)

    suspend fun trackEventClicked(entityId: String, timestamp: Long, position: Int, section: SearchSection)

    suspend fun trackGroupViewed(entityId: String, timestamp: Long, position: Int, section: SearchSection)

    suspend fun trackGroupClicked(entityId: String, timestamp: Long, position: Int, section: SearchSection)

    suspend fun trackUserViewed(entityId: String, timestamp: Long, position: Int, section: SearchSection)

    /**
     * Users have a shown call where events and groups have a clicked one.
     */
    suspend fun trackUserShown(entityId: String, timestamp: Long, position: Int, section: SearchSection)
}
