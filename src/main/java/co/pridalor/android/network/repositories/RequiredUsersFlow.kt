/*
 * Emits users for the given ids in batches, with locally stored users first. Each group of up to
 * 200 ids is read locally. Only the ids missing from that result are then fetched from the API,
 * cached, upserted and emitted, so the collector can get up to two lists per group.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.people.IRLUser
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class RequiredUsersFlow(
    private val ids: List<Long>,
    private val repository: ChatRepository,
    private val username: String,
) {
    suspend operator fun invoke(collector: FlowCollector<List<IRLUser>>) {
        // For example, 450 ids give groups of 200, 200 and 50, and each group is handled in turn.
        val idGroups = ids.chunked(200)

        idGroups.forEach { idGroup ->
            val usersFromCache = withContext(repository.getDispatcher()) {
                RequiredUsersFetch(repository, idGroup).invoke()
            }

            val usersNotInDb = mutableSetOf<Long>()

            // checking if user was not in cache
            if (usersFromCache.isNotEmpty()) {
                collector.emit(usersFromCache)
                val cachedUserIds = usersFromCache.map { it.id }.toSet()
                usersNotInDb.addAll(idGroup.filter { !cachedUserIds.contains(it) })
            } else {
                usersNotInDb.addAll(idGroup)
            }

            // A group found entirely in local storage needs no API call, so return@forEach moves
            // on to the next group.
            if (usersNotInDb.isEmpty()) {
                return@forEach
            }

            val userIdsString = usersNotInDb.joinToString(",")
            val pageInfo = repository.getPageInfo(username)
            // A null API result ends this group without caching or emitting anything, and later
            // groups still run.
            val result = repository.getUserRepository().fetchUsersFromApi(
                userIdsString,
                pageInfo.second,
                pageInfo.first,
                false,
            ) ?: return@forEach

            // cache user
            repository.getCacheStore().cacheUsers(result.getUsers(), ids)

            // store the fetched users locally and emit them
            val cachedMutualFriends = repository.getUserLocalDataSource().upsertUsers(result.getUsers())
            if (cachedMutualFriends.isNotEmpty()) {
                collector.emit(cachedMutualFriends)
            }
        }
    }
}
