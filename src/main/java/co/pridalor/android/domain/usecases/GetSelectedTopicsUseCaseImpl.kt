/*
 * Reads the hashtags attached to a group or an event and returns them as Interaction items wrapped
 * in a Result. The private lookup picks a repository by source. The public invoke turns any thrown
 * exception into a tracked failure.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.explore.domain.entities.TopicsSources
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import app.explore.model.Interaction
import co.pridalor.android.explore.tracking.TopicsDevEventTracker
import usecases.GetSelectedTopicsUseCase

internal class GetSelectedTopicsUseCaseImpl(
    private val groupRepository: GroupRepository,
    private val eventRepository: InviteRepository,
    private val exploreTracker: TopicsDevEventTracker,
) : GetSelectedTopicsUseCase {

    /**
     * A missing entity or null hashtags yields an empty list, so "not found" is reported as a
     * success with no items rather than as a failure.
     */
    private suspend fun getItems(id: Long, sources: TopicsSources): List<Interaction> {
        return when (sources) {
            TopicsSources.GROUP -> {
                // Each hashtag becomes one Interaction carrying only its name, in the stored
                // order.
                groupRepository.findGroup(id)?.hashtags?.map {
                    Interaction(it.name)
                } ?: emptyList()
            }

            TopicsSources.EVENT -> {
                // Event topics come from the invite repository, looked up with the same id
                // parameter.
                eventRepository.getInviteLocal(id)?.hashtags?.map {
                    Interaction(it.name)
                } ?: emptyList()
            }
        }
    }

    /**
     * Any Exception from the lookup is first reported to the tracker and then returned as
     * Result.failure, so callers never see it thrown.
     */
    override suspend fun invoke(id: Long, sources: TopicsSources): Result<List<Interaction>> {
        return try {
            val items = getItems(id, sources)

            Result.success(items)
        } catch (e: Exception) {
            exploreTracker.trackError(e)
            Result.failure(e)
        }
    }
}
