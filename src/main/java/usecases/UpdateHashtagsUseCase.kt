package usecases

import co.pridalor.android.explore.domain.entities.TopicsSources

/**
 * Saves the hashtags chosen for a group or event.
 */
interface UpdateHashtagsUseCase {
    suspend fun updateHashtags(entityId: Long, hashtags: List<String>, source: TopicsSources): Result<Unit>
}
