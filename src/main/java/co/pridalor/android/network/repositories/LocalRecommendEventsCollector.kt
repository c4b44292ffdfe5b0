package co.pridalor.android.network.repositories

import com.pridalor.core.model.explore.LegacyExploreSection
import app.ui.items.InviteItem
import kotlinx.coroutines.flow.FlowCollector
import app.social.DataItem

class LocalRecommendEventsCollector<T>(
    private val collector: FlowCollector<List<DataItem>>,
    private val repository: InviteRepository
) : FlowCollector<T> {

    /**
     * A null section, or one whose events are all filtered out, still emits an empty list.
     */
    override suspend fun emit(value: T) {
        val section = value as LegacyExploreSection?
        // Only visible events that the data source still returns become items.
        val results = section?.eventsOrderByDate()
            ?.filter { !it.irlEvent.isDeleted && !it.irlEvent.isHidden }
            ?.mapNotNull {
                // The count is fetched before the event lookup, so it is requested even for events
                // later dropped by a null getEventRemote.
                val attendeeCount = repository.getInviteCountForUser(it.irlEvent.eventId)
                repository.inviteDataSource.getEventRemote(
                    it.irlEvent.eventId
                )?.run {
                    InviteItem.factory.fromEvent(
                        this,
                        repository.context,
                        attendeeCount,
                        repository.userDataSource.currentUserKey,
                        section
                    )
                }
            } ?: emptyList()
        // Emits once per upstream value, after every lookup has finished.
        collector.emit(results)
    }
}
