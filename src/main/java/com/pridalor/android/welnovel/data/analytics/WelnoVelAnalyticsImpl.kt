/*
 * Records analytics for one feature session. Each public track method wraps a
 * WelnoVelAnalyticEvent around SessionInfo, built from the last ChatTrackingEvent and the current
 * session id, and hands it to the private trackEvent. That method forwards the event to
 * AnalyticsScreenTracker only while MemixAnalyticsSessionProvider reports a session id, and logs
 * an error otherwise. trackEvent(ChatTrackingEvent) is the entry point that opens or renews the
 * session, so it must run before the other track methods, and trackShare ends the session.
 */
package com.pridalor.android.welnovel.data.analytics

import com.pridalor.android.welnovel.data.entity.WelnoVelMedia
import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate
import app.chat.getSimpleClassName
import app.util.LogUtils
import session.MemixAnalyticsSessionProvider
import session.SessionInfo

class WelnoVelAnalyticsImpl(
    private val eventTrackingPropertiesProvider: AnalyticsScreenTracker,
    private val welnovelAnalyticsSessionProvider: MemixAnalyticsSessionProvider,
) : WelnovelAnalytics {
    /**
     * Sent with every event's session data; NoEvent until trackEvent(ChatTrackingEvent) replaces it.
     */
    private var sessionState: ChatTrackingEvent = ChatTrackingEvent.NoEvent.INSTANCE
    override suspend fun trackMedia(media: WelnoVelMedia) {
        trackEvent(
            WelnoVelAnalyticEvent.SendWelnoVelToChatEvent(
                buildSessionData(),
                media.text,
                media.templateId,
                media.url,
            ),
        )
    }

    suspend fun trackShuffle() =
        trackEvent(
            WelnoVelAnalyticEvent.ShuffleEvent(buildSessionData()),
        )

    /**
     * The screen is read from the tracker when the event is built, so it is whatever screen the
     * tracker holds at that moment.
     */
    override suspend fun trackTemplate(template: WelnoVelTemplate) =
        trackEvent(
            WelnoVelAnalyticEvent.CloseShareScreenEvent(
                buildSessionData(),
                eventTrackingPropertiesProvider.screen,
                template.id,
                template.previewUrl,
            ),
        )

    override suspend fun trackTemplateSelected(text: String) =
        trackEvent(
            WelnoVelAnalyticEvent.SearchEvent(
                buildSessionData(),
                text,
            ),
        )

    override suspend fun trackTemplateOpened(text: String) =
        trackEvent(
            WelnoVelAnalyticEvent.ChangeTemplateTextEvent(
                buildSessionData(),
                text,
            ),
        )

    /**
     * Flushes the tracker and stores the entry event before branching, so the event emitted below
     * already carries this entry in its session data.
     */
    override suspend fun trackEvent(event: ChatTrackingEvent) {
        eventTrackingPropertiesProvider.flush()
        sessionState = event
        // Unmatched entry events still flush and replace sessionState, but they emit nothing and
        // leave the session as it was.
        when (event) {
            ChatTrackingEvent.NoEvent.INSTANCE -> {
                // NoEvent and InputBarEvent keep an existing session and create one only when no
                // id is present.
                if (welnovelAnalyticsSessionProvider.getSessionId() == null) {
                    welnovelAnalyticsSessionProvider.createSession()
                }
                trackSessionStart()
            }

            is ChatTrackingEvent.EntityEvent.InputBarEvent -> {
                if (welnovelAnalyticsSessionProvider.getSessionId() == null) {
                    welnovelAnalyticsSessionProvider.createSession()
                }
                val text = event.text
                // The input bar text is sent as an IconClickEvent through trackSearch.
                trackSearch(text)
            }

            is ChatTrackingEvent.EntityEvent.TooltipEvent -> {
                // Entering from the tooltip always begins a fresh session
                welnovelAnalyticsSessionProvider.createSession()
                // Emits ShowTooltipEvent under the newly created session id.
                trackSessionEnd()
            }
            else -> return
        }
    }

    override suspend fun trackClose() =
        trackEvent(
            WelnoVelAnalyticEvent.StartSearchEvent(buildSessionData()),
        )

    override suspend fun trackShare() {
        trackEvent(WelnoVelAnalyticEvent.DismissTooltipEvent(buildSessionData()))
        // Tracked before endSession so this event still carries a session id. Later calls are
        // dropped until trackEvent(ChatTrackingEvent) runs again.
        endSession()
    }

    override suspend fun trackFinish() =
        trackEvent(WelnoVelAnalyticEvent.TryWelnoVelFromTooltipEvent(buildSessionData()))

    override suspend fun trackTemplateUpdate(
        text: String,
        template: WelnoVelTemplate,
    ) = trackEvent(
        WelnoVelAnalyticEvent.ChangeShareTextEvent(
            buildSessionData(),
            eventTrackingPropertiesProvider.screen,
            text,
            template.id,
            template.previewUrl,
        ),
    )

    override suspend fun trackTemplateShared(
        text: String,
        template: WelnoVelTemplate,
    ) = trackEvent(
        WelnoVelAnalyticEvent.SelectTemplateEvent(
            buildSessionData(),
            text,
            template.id,
            template.previewUrl,
        ),
    )

    override suspend fun trackMediaDeleted(text: String) =
        trackEvent(
            WelnoVelAnalyticEvent.CancelSearchEvent(buildSessionData(), text),
        )

    override suspend fun trackMediaEdited(label: String) =
        trackEvent(
            WelnoVelAnalyticEvent.SearchShortcutClickEvent(
                buildSessionData(),
                label,
            ),
        )

    // Events are only forwarded while a session is active
    private suspend fun trackEvent(event: WelnoVelAnalyticEvent) {
        // The id is re-read on every call, so events sent after endSession are dropped, not
        // queued.
        val isSessionStarted = welnovelAnalyticsSessionProvider.getSessionId() != null
        if (isSessionStarted) {
            eventTrackingPropertiesProvider.trackEvent(event)
        } else {
            LogUtils.error(this.getSimpleClassName(), "Call startSession function before tracking.", null)
        }
    }

    /**
     * Public, so callers can also emit OpenWelnovelAppEvent outside trackEvent(ChatTrackingEvent),
     * with whatever sessionState was last stored.
     */
    override suspend fun trackSessionStart() = trackEvent(WelnoVelAnalyticEvent.OpenWelnovelAppEvent(buildSessionData()))

    private suspend fun trackSearch(text: String) =
        trackEvent(
            WelnoVelAnalyticEvent.IconClickEvent(buildSessionData(), text),
        )

    private suspend fun trackSessionEnd() = trackEvent(WelnoVelAnalyticEvent.ShowTooltipEvent(buildSessionData()))

    /**
     * Only a later trackEvent with NoEvent, InputBarEvent or TooltipEvent creates a new session;
     * other entry events leave tracking disabled.
     */
    fun endSession() {
        welnovelAnalyticsSessionProvider.clearSession()
    }

    /**
     * The id is read at build time; with no session it becomes an empty string, and the event is
     * then dropped by the private trackEvent's null check.
     */
    private fun buildSessionData(): SessionInfo =
        SessionInfo(
            sessionState,
            welnovelAnalyticsSessionProvider.getSessionId().orEmpty(),
        )
}
