/*
 * Looks up the users for the given ids through the repository's local user data source when
 * invoked.
 */
package co.pridalor.android.network.repositories

import com.pridalor.core.model.people.IRLUser

internal class RequiredUsersFetch(
    private val repository: ChatRepository,
    private val ids: List<Long>,
) {
    suspend operator fun invoke(): List<IRLUser> {
        return repository.getUserLocalDataSource().getUsersByIds(ids)
    }
}
