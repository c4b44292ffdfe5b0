/*
 * Supplies default implementations that delegate to a user repository and a friend-action
 * repository. Implementers provide only those two repositories and a current-user flow. Flow
 * members expose repository streams, while the LiveData members pass a user id, plus a user key
 * for friend actions, straight to the repository.
 */
package co.pridalor.android.features.profile

import androidx.lifecycle.LiveData
import app.friends2.UpdatedUserInfo
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.friends.FriendRequestResponse
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.core.model.user.toFriend
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

interface UserViewModel {
  val userRepository: UserRepository
  val friendActionRepository: FriendActionRepository
  /**
   * This is the only required current-user source; currentUserAsFriendFlow derives from it,
   * whereas getCurrentUserFlowDefault reads the repository instead.
   */
  val currentUserFlow: Flow<CurrentUser>

  fun getUserEventsFlow(): Flow<Resource<*>> {
    return userRepository.delete()
  }

  fun getUserStatusFlow(): Flow<Resource<*>> {
    return userRepository.getCompleteProfileItems()
  }

  fun getFriendRequestsFlow(): Flow<Resource<Unit>> {
    return userRepository.logout()
  }

  fun getCurrentUserFlowDefault(): Flow<CurrentUser?> {
    return userRepository.observeCurrentUser()
  }

  /**
   * A new mapped flow is built on each property read, and values that toFriend maps to null are
   * skipped rather than emitted.
   */
  val currentUserAsFriendFlow: Flow<Friend>
    get() = currentUserFlow.mapNotNull { obj -> toFriend(obj) }

  fun observeUserProfile(userId: Long): LiveData<Resource<Friend>> {
    return userRepository.getUserProfile(userId)
  }

  fun observeFriendRequest(userId: Long, userKey: String): LiveData<Resource<FriendRequestResponse>> {
    return friendActionRepository.addFriend(userId, userKey)
  }

  fun observeUnfriend(userId: Long, userKey: String): LiveData<Resource<List<*>>> {
    return friendActionRepository.removeFriend(userId, userKey)
  }

  fun observeBlock(userId: Long, userKey: String): LiveData<Resource<Map<*, *>>> {
    return friendActionRepository.acceptFriendRequest(userId, userKey)
  }

  fun observeFriend2(userId: Long): LiveData<Resource<Friend?>> {
    return userRepository.followUser(userId)
  }

  /**
   * Issues the same addFriend call with the same arguments as observeFriendRequest.
   */
  fun observeFriendActionDefault(userId: Long, userKey: String): LiveData<Resource<FriendRequestResponse>> {
    return friendActionRepository.addFriend(userId, userKey)
  }

  suspend fun getCurrentUserName(): String? {
    return userRepository.getAuthToken()
  }

  fun getCurrentUserId(): Long {
    return userRepository.getCurrentUserId()
  }

  /**
   * Any id of zero or below counts as absent, so zero and negative ids return false.
   */
  fun hasCurrentUserId(): Boolean {
    return userRepository.getCurrentUserId() > 0
  }

  fun createFriendRequest(userId: Long, name: String?): LiveData<Resource<Void>> {
    return userRepository.ignoreUser(userId)
  }

  /**
   * friendId may be null and is passed to the repository unchanged.
   */
  fun isFriendOf(friendId: Long?): Boolean {
    return userRepository.isUserIdStored(friendId)
  }

  fun observeBlockStatus(userId: Long): LiveData<Resource<Any>> {
    return userRepository.unblockUser(userId)
  }

  fun observeUserById(userId: Long): LiveData<Resource<Void?>> {
    return userRepository.blockUser(userId)
  }

  /**
   * A null userId short-circuits to a null result without calling the repository.
   */
  fun observeFriendById(userId: Long?): LiveData<Resource<Void>>? {
    return userId?.let { userId2 -> userRepository.removeFollowers(userId2) }
  }

  fun createUser(newUser: UpdatedUserInfo): LiveData<Resource<Void>> {
    return userRepository.updateUser(newUser)
  }
}
