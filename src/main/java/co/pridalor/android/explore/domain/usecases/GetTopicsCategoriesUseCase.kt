package co.pridalor.android.explore.domain.usecases

import app.explore.model.Topic
import repository.EventDaoProvider
import tracking.GroupDaoProvider

class GetTopicsCategoriesUseCase(
    private val exploreRepository: EventDaoProvider,
    private val topicsDevEventTracker: GroupDaoProvider
) {

    suspend operator fun invoke(forceReload: Boolean): Result<List<Topic>> = try {
        val localData = exploreRepository.getCachedCategories()

        // Cached data is used unless a reload is forced or nothing is cached
        if (!forceReload && localData.isNotEmpty()) {
            Result.success(localData)
        } else {
            val topics = exploreRepository.fetchCategories()
            Result.success(topics)
        }
    } catch (ex: Exception) {
        // Only a forced reload falls back to the cache; without force, a non-empty cache would
        // already have been returned.
        if (forceReload) getLocalDataOrFail(ex)
        else Result.failure(ex)
    }

    private suspend fun getLocalDataOrFail(origin: Exception): Result<List<Topic>> = try {
        val localData = exploreRepository.getCachedCategories()

        // An empty cache reports the original fetch error rather than an empty success.
        if (localData.isNotEmpty()) Result.success(localData)
        else Result.failure(origin)
    } catch (ex: Exception) {

        // Track Error Event
        topicsDevEventTracker.trackError(ex)

        Result.failure(ex)
    }
}
