/*
 * Reloads the recommended-events section for the event: optionally clears the invite cache, marks
 * the event editable, then fetches recommendations near the given location or, if none is given,
 * near the locally stored invite's location. Errors other than cancellation re-handle the cached
 * event, and every error is logged.
 */
package co.pridalor.android.features.createinvite

import com.google.android.gms.maps.model.LatLng
import ui.toInviteLocation
import app.util.LogUtils
import java.util.concurrent.CancellationException

class RecommendEventsLoader(
    private val skipClear: Boolean,
    private val model: EventViewModel,
    private val resetLoading: Boolean,
    private val latLng: LatLng?
) {
    operator suspend fun invoke() {
        try {
            if (!skipClear) {
                model.inviteRepository.clearInviteCache(model.eventId)
            }
            model.setCanEdit(true)
            // Nothing to fetch when resetting without an explicit location
            if (!resetLoading || latLng != null) {
                val invite = model.inviteRepository.getInviteLocal(model.eventId)
                val fromEvent = invite?.toInviteLocation()?.toLatLng()
                // Example: with resetLoading false and latLng null, the invite's location is used,
                // which is null when no invite is stored locally.
                model.inviteRepository.fetchRecommendEventsSection(
                    model.eventId,
                    latLng ?: fromEvent
                )
            }
        } catch (throwable: Throwable) {
            if (throwable !is CancellationException) {
                model.handleEventAction(model.eventCache())
            }
            LogUtils.error(EventViewModel.TAG, "getRecommnentEvents", throwable)
        }
    }
}
