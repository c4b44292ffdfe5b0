package co.pridalor.android.features.friends.usecases

import co.pridalor.android.network.repositories.UserRepository
import dispatchers.DispatcherProvider
import com.pridalor.core.model.user.Friend
import com.pridalor.core.repository.FriendActionRepository
import java.util.Date
import kotlinx.coroutines.withContext

class GetNewFriendRequestUseCase(
    private val friendActionRepository: FriendActionRepository,
    private val userRepository: UserRepository,
    private val dispatcherProvider: DispatcherProvider,
) {
    suspend operator fun invoke(): Friend? {
        return withContext(dispatcherProvider.io) {
            // Fetch pending friend requests, then find the most recently sent one
            val response = friendActionRepository.fetchFriendRequests()
            // A request without requestedAt counts as Date(0), so any dated request wins; a null
            // or empty list gives null.
            val myFriendRequest = response?.data?.maxByOrNull { it.requestedAt ?: Date(0) }

            // Read the celebration flag from the same response
            val showCelebration = response?.flags?.showCelebrationModal == true

            // A friend comes back only when the flag is set and a request exists; otherwise the
            // result is null.
            when {
                // celebration flag set and we have a friend request to render
                showCelebration && myFriendRequest != null -> {
                    // look up the requester as a friend
                    myFriendRequest.requester?.id?.let {
                        return@withContext userRepository.findFriendWithId(it)
                    }
                }
                // celebration flag set, no friend request
                showCelebration && myFriendRequest == null -> {
                    return@withContext null
                }
                // celebration flag not set
                else -> null
            }
        }
    }
}
