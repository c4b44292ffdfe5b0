/*
 * Saves hashtags for an entity only when the source is GROUP and reports the outcome as a Result.
 * Errors go to the topics tracker before being returned as a failure.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.explore.domain.entities.TopicsSources
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.explore.tracking.TopicsDevEventTracker
import usecases.UpdateHashtagsUseCase

class UpdateHashtagsUseCaseImpl(
    private val groupRepository: GroupRepository,
    private val exploreTracker: TopicsDevEventTracker
) : UpdateHashtagsUseCase {

    override suspend fun updateHashtags(
        entityId: Long,
        hashtags: List<String>,
        source: TopicsSources
    ): Result<Unit> =
        try {
            // Any other source skips the repository yet still yields success.
            when (source) {
                TopicsSources.GROUP ->
                    groupRepository.updateHashtags(groupId = entityId, hashTags = hashtags)
                else -> { /* do nothing */ }
            }
            Result.success(Unit)
        } catch (t: Exception) {
            exploreTracker.trackError(t)
            Result.failure(t)
        }
}
