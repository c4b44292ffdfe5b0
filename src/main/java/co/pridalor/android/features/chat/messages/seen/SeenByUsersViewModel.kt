/*
 * Turns the users who last saw a chat channel into friend items for display, and supplies the
 * coroutine scope and current-user stream required by the user and scope interfaces. Repository
 * results flow through a LiveData mapping into a LiveData the screen observes.
 */
package co.pridalor.android.features.chat.messages.seen

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.ChatRepository
import co.pridalor.android.network.repositories.UserRepository
import co.pridalor.android.viewmodel.ScopeProvider
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.user.toFriend
import com.pridalor.core.model.user.Friend
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.core.repository.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineScope
import dispatchers.DispatcherProvider

class SeenByUsersViewModel(
    private val chatRepository: ChatRepository,
    override val userRepository: UserRepository,
    override val friendActionRepository: FriendActionRepository,
    override val dispatchers: DispatcherProvider
) : IRLViewModel(), UserViewModel, ScopeProvider {

    /**
     * Bound to viewModelScope, so work launched here is cancelled when the view model is cleared.
     */
    override val scope: CoroutineScope
        get() = viewModelScope

    /**
     * Each read builds a new flow; null emissions are dropped, so collectors wait until a current
     * user exists.
     */
    override val currentUserFlow: Flow<CurrentUser>
        get() = userRepository.observeCurrentUser().filterNotNull()

    // Unfollows the user; the sheet asks for confirmation first.
    fun observeFriendProfile(userId: Long): LiveData<Resource<Friend?>> = userRepository.unfollowUser(userId)

    /**
     * Each call returns a new LiveData, and the builder only starts once it is observed.
     */
    fun getLastSeenUsersLiveData(
        channelId: String,
        before: Double
    ): LiveData<List<FriendItem>> = liveData(viewModelScope.coroutineContext) {
        // emitSource keeps forwarding later repository updates; three users with one failing
        // toFriend yield two items.
        emitSource(
            chatRepository.getLastSeenUsers(
                channelId,
                before
            ).map {
                // Users that cannot be turned into a friend are skipped
                it.mapNotNull { user ->
                    toFriend(user)?.let { friend ->
                        FriendItem.FACTORY.create(friend)
                    }
                }
            }
        )
    }
}
