/*
 * Returns topic categories, preferring the local cache unless a reload is forced or the cache is
 * empty. If a forced reload fails, it falls back to cached data.
 */
package co.pridalor.android.explore.domain.usecases

import app.explore.model.Topic
import co.pridalor.android.explore.domain.repositories.ExploreRepository
import co.pridalor.android.explore.tracking.TopicsDevEventTracker

class GetTopicsCategoriesUseCase(
    private val exploreRepository: ExploreRepository,
    private val topicsDevEventTracker: TopicsDevEventTracker
) {

    suspend operator fun invoke(forceReload: Boolean): Result<List<Topic>> = try {
        val localData = exploreRepository.getLocalTopicsCategories()

        // Cached data is used unless a reload is forced or nothing is cached
        if (!forceReload && localData.isNotEmpty()) {
            Result.success(localData)
        } else {
            // Reached when forceReload is set or the cache is empty.
            val topics = exploreRepository.getTopicsCategories()
            Result.success(topics)
        }
    } catch (ex: Exception) {
        // Without forceReload, the cache was already read as empty or threw, so the original
        // failure is returned.
        if (forceReload) getLocalDataOrFail(ex)
        else Result.failure(ex)
    }

    private suspend fun getLocalDataOrFail(origin: Exception): Result<List<Topic>> = try {
        val localData = exploreRepository.getLocalTopicsCategories()

        // An empty cache keeps the first attempt's exception as the failure cause.
        if (localData.isNotEmpty()) Result.success(localData)
        else Result.failure(origin)
    } catch (ex: Exception) {

        // Track Error Event
        topicsDevEventTracker.trackError(ex)

        Result.failure(ex)
    }
}
