/*
 * Streams friend-request values for the current user as a Flow of Long.
 */
package co.pridalor.android.features.recentchats.usecase

import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.notification.NotificationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ListenNewFriendRequestsUseCase constructor(
    private val notificationRepository: NotificationRepository,
    private val userBaseRepository: UserBaseRepository,
) {
    fun observeNewRequests(): Flow<Long> = flow {
        // Collectors get 0 before the listener produces anything.
        emit(0)
        // When the repository returns null, the flow completes after that initial 0.
        notificationRepository.listenNewFriendRequests(
            currentUserId = userBaseRepository.getCurrentUserId(),
        )?.collect { emit(it) }
    }
}
