package usecases

import app.explore.model.Interaction
import co.pridalor.android.explore.domain.entities.TopicsSources

/**
 * The hashtags already chosen for a group or event.
 */
interface GetSelectedTopicsUseCase {
    suspend operator fun invoke(id: Long, sources: TopicsSources): Result<List<Interaction>>
}
