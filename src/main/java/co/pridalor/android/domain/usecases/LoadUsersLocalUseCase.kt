/*
 * Turns a list of user ids into Friend models through the user repository, running the call on the
 * IO dispatcher.
 */
package co.pridalor.android.domain.usecases

import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.SuspendingWorkUseCase
import com.pridalor.core.model.user.Friend
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

class LoadUsersLocalUseCase(
    private val dispatcherProvider: DispatcherProvider,
    val userRepository: UserRepository
) : SuspendingWorkUseCase<List<Long>, List<Friend>>() {

    /**
     * The id list goes to the repository unchanged, so empty or duplicated lists are handled
     * there.
     */
    override suspend fun doWork(ids: List<Long>) = withContext(dispatcherProvider.io()) {
        userRepository.getUsersAsFriends(ids)
    }
}
