/*
 * Sends search result analytics for events, groups and users through the analytics manager,
 * labelling each with the result's section, the screen (main or see-more) and a view or click
 * action. startSession creates a session id that is added to every event sent after it, and sets
 * the shown section back to TOP. An event for a section other than the shown one is held in a
 * per-section buffer. When onSearchSectionChanged selects that section, its buffered events go out
 * in one batch. clearBufferedEvents drops every held event without sending it.
 */
package co.pridalor.android.explore.data.analytics

import analytics.UnifiedSearchAnalytics
import co.pridalor.android.explore.data.analytics.UnifiedSearchAnalyticEvent.UnifiedSearchAction
import co.pridalor.android.explore.data.analytics.UnifiedSearchAnalyticEvent.UnifiedSearchScreen
import co.pridalor.android.explore.data.analytics.UnifiedSearchAnalyticEvent.UnifiedSearchSection
import co.pridalor.android.explore.domain.entities.SearchSection
import com.pridalor.tracking.AnalyticsManager
import java.util.UUID

class UnifiedSearchAnalyticsImpl(private val analyticsManager: AnalyticsManager) :
    UnifiedSearchAnalytics {

    /**
     * Stays null until startSession runs; while null, events are sent with no feature_session_id
     * property.
     */
    private var sessionId: String? = null

    // The events are Java (no named arguments) and take the query, which these calls don't have
    // (sent empty), and the entity id as a number; the base class stamps its own time, so
    // timestamp goes unused.
    private fun UnifiedSearchEventEvent(entityId: String, screen: UnifiedSearchScreen, section: UnifiedSearchSection, action: UnifiedSearchAction, timestamp: Long, position: Int) =
        UnifiedSearchAnalyticEvent.UnifiedSearchEventEvent("", screen, section, action, entityId.toLong(), position)

    /**
     * Like the wrapper above, this one converts entityId with toLong, so an id that is not a
     * decimal number throws NumberFormatException before anything is sent or buffered.
     */
    private fun UnifiedSearchGroupEvent(entityId: String, screen: UnifiedSearchScreen, section: UnifiedSearchSection, action: UnifiedSearchAction, timestamp: Long, position: Int) =
        UnifiedSearchAnalyticEvent.UnifiedSearchGroupEvent("", screen, section, action, entityId.toLong(), position)

    private fun UnifiedSearchUserEvent(entityId: String, screen: UnifiedSearchScreen, section: UnifiedSearchSection, action: UnifiedSearchAction, timestamp: Long, position: Int) =
        UnifiedSearchAnalyticEvent.UnifiedSearchUserEvent("", screen, section, action, entityId.toLong(), position)

    /**
     * Holds events for sections that were not shown when they were tracked, keyed by section, in
     * tracking order.
     */
    private val eventsBySection: MutableMap<SearchSection, MutableList<UnifiedSearchAnalyticEvent>> =
        mutableMapOf()

    /**
     * Starts at TOP, and startSession resets it to TOP; trackEvent compares against it to choose
     * between sending now and buffering.
     */
    private var currentSection: SearchSection = SearchSection.TOP

    private fun bufferEvent(event: UnifiedSearchAnalyticEvent, section: SearchSection) {
        // Copies the section's existing list (or starts an empty one on its first event), appends
        // the event and stores the new list back under the section.
        eventsBySection[section] = (eventsBySection[section]?.toMutableList() ?: mutableListOf())
            .apply { add(event) }
    }

    private fun toUnifiedSearchSection(searchSection: SearchSection): UnifiedSearchAnalyticEvent.UnifiedSearchSection =
        when (searchSection) {
            SearchSection.TOP -> UnifiedSearchSection.TOP
            SearchSection.GROUPS -> UnifiedSearchSection.GROUPS
            SearchSection.EVENTS -> UnifiedSearchSection.EVENTS
            SearchSection.PEOPLE -> UnifiedSearchSection.PEOPLE
        }

    private fun toUnifiedSearchScreen(section: SearchSection): UnifiedSearchAnalyticEvent.UnifiedSearchScreen =
        when (section) {
            // Only TOP maps to the main screen, so for example a GROUPS result is reported on
            // SEE_MORE.
            SearchSection.TOP -> UnifiedSearchScreen.MAIN
            else -> UnifiedSearchScreen.SEE_MORE
        }

    // Events of a section that is not currently shown are buffered until it is selected.
    private suspend fun trackEvent(event: UnifiedSearchAnalyticEvent, section: SearchSection) {
        if (section == currentSection) {
            // Writes the session id into the event's own property map, so the event object itself
            // is changed before sending.
            event.properties.apply {
                sessionId?.let { this["feature_session_id"] = it }
            }
            // The base properties map is left empty; all event data travels in extraProperties.
            analyticsManager.trackEvent(
                eventName = event.eventName,
                properties = mapOf(),
                extraProperties = event.properties
            )
        } else {
            bufferEvent(event, section)
        }
    }

    private suspend fun trackEvents(events: List<UnifiedSearchAnalyticEvent>) {
        // Builds every event first and sends them in a single sendBatch call.
        analyticsManager.sendBatch(
            events.map { event ->
                event.apply {
                    properties.apply {
                        // The session id is read at flush time, so a buffered event carries the id
                        // that is current when its section is selected, not the one from when it
                        // was tracked.
                        sessionId?.let { this["feature_session_id"] = it }
                    }
                }
                analyticsManager.buildEvent(
                    eventName = event.eventName,
                    properties = mapOf(),
                    extraProperties = event.properties
                )
            }
        )
    }

    override suspend fun trackEventViewed(
        entityId: String,
        timestamp: Long,
        position: Int,
        section: SearchSection
    ) {
        val event = UnifiedSearchEventEvent(
            entityId = entityId,
            screen = toUnifiedSearchScreen(section),
            section = toUnifiedSearchSection(section),
            action = UnifiedSearchAction.VIEW,
            timestamp = timestamp,
            position = position
        )
        trackEvent(
            event,
            section
        )
    }

    override fun startSession() {
        // Buffered events are not touched here; events held from before this call keep waiting
        // until their section is selected or clearBufferedEvents runs.
        sessionId = UUID.randomUUID().toString()
        currentSection = SearchSection.TOP
    }

    override suspend fun clearBufferedEvents() {
        eventsBySection.clear()
    }

    override suspend fun trackUserViewed(
        entityId: String,
        timestamp: Long,
        position: Int,
        section: SearchSection
    ) {
        val event = UnifiedSearchUserEvent(
            entityId = entityId,
            screen = toUnifiedSearchScreen(section),
            section = toUnifiedSearchSection(section),
            action = UnifiedSearchAction.VIEW,
            timestamp = timestamp,
            position = position
        )
        trackEvent(
            event,
            section
        )
    }

    override suspend fun trackEventClicked(
        entityId: String,
        timestamp: Long,
        position: Int,
        section: SearchSection
    ) {
        val event = UnifiedSearchEventEvent(
            entityId = entityId,
            screen = toUnifiedSearchScreen(section),
            section = toUnifiedSearchSection(section),
            action = UnifiedSearchAction.CLICK,
            timestamp = timestamp,
            position = position
        )
        trackEvent(
            event,
            section
        )
    }

    override suspend fun trackGroupClicked(
        entityId: String,
        timestamp: Long,
        position: Int,
        section: SearchSection
    ) {
        val event = UnifiedSearchGroupEvent(
            entityId = entityId,
            screen = toUnifiedSearchScreen(section),
            section = toUnifiedSearchSection(section),
            action = UnifiedSearchAction.CLICK,
            timestamp = timestamp,
            position = position
        )
        trackEvent(
            event,
            section
        )
    }

    /**
     * Builds the same user VIEW event as trackUserViewed, with the same screen, section and
     * position.
     */
    override suspend fun trackUserShown(
        entityId: String,
        timestamp: Long,
        position: Int,
        section: SearchSection
    ) {
        val event = UnifiedSearchUserEvent(
            entityId = entityId,
            screen = toUnifiedSearchScreen(section),
            section = toUnifiedSearchSection(section),
            action = UnifiedSearchAction.VIEW,
            timestamp = timestamp,
            position = position
        )
        trackEvent(
            event,
            section
        )
    }

    override suspend fun trackGroupViewed(
        entityId: String,
        timestamp: Long,
        position: Int,
        section: SearchSection
    ) {
        val event = UnifiedSearchGroupEvent(
            entityId = entityId,
            screen = toUnifiedSearchScreen(section),
            section = toUnifiedSearchSection(section),
            action = UnifiedSearchAction.VIEW,
            timestamp = timestamp,
            position = position
        )
        trackEvent(
            event,
            section
        )
    }

    override suspend fun onSearchSectionChanged(section: SearchSection) {
        // This is set first, so any later event for this section goes out at once instead of being
        // buffered.
        currentSection = section
        // Example: three PEOPLE events tracked while TOP is shown are held; switching to PEOPLE
        // removes that list and sends the three events in one batch. If the section has no
        // buffered events, nothing is sent.
        eventsBySection[section]?.let { events ->
            eventsBySection.remove(section)
            // The list was removed from the map before sending, so each buffered event is sent
            // only once even if the section is selected again.
            trackEvents(events)
        }
    }
}
