/*
 * Each id batch is fetched in its own coroutine: the ids are comma-joined for the API, and a
 * non-null result is recorded in the session store and saved through the friend dao.
 */
package co.pridalor.android.network.repositories

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.fetchUsers(list: List<List<Long>>, repository: UserRepository, since: Int?, until: Long?, substitutions: Boolean, friends: List<Long>) {
    for (l in list) {
        // The coroutines are launched and never joined, so fetchUsers returns before any batch
        // finishes.
        launch {
            repository.fetchUsersPage(l, since, until, substitutions, friends)
        }
    }
}

private suspend fun UserRepository.fetchUsersPage(it: List<Long>, since: Int?, until: Long?, substitutions: Boolean, friends: List<Long>) {
    val results = it.joinToString(separator = ",")
    fetchUsersFromApi(results, since, until, substitutions)?.let { usersJson ->
        sessionStore.addUserIds(usersJson.users, it)
        getFriendDao().saveUsers(usersJson.users)
    }
}
