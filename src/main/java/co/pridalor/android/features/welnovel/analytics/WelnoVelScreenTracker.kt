package co.pridalor.android.features.welnovel.analytics

import com.pridalor.android.welnovel.data.analytics.AnalyticsScreenTracker
import com.pridalor.android.welnovel.data.analytics.WelnoVelAnalyticEvent
import com.pridalor.tracking.AnalyticsManager

/**
 * The app's AnalyticsScreenTracker (WelnoVelDataModule takes one from the app; nothing implemented
 * it): the welnovel picker opens from a chat, so its events carry screen CHAT, and each event goes
 * out through AnalyticsManager at once (nothing is buffered, so flush has nothing to send).
 * Written from its caller, WelnoVelAnalyticsImpl.
 */
class WelnoVelScreenTracker(private val analyticsManager: AnalyticsManager) : AnalyticsScreenTracker {

    override fun getScreen(): WelnoVelAnalyticEvent.Screen = WelnoVelAnalyticEvent.Screen.CHAT

    override suspend fun flush() {}

    override suspend fun trackEvent(welnoVelAnalyticEvent: WelnoVelAnalyticEvent) {
        analyticsManager.track(welnoVelAnalyticEvent.eventName, welnoVelAnalyticEvent)
    }
}
