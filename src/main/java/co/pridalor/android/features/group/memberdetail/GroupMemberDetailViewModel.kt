/*
 * Loads one group member's details for a screen and exposes them as a state flow. `load` starts
 * two coroutines on the IO dispatcher at the same time. One refreshes the friend's profile and
 * member detail through blocking repository calls. The other collects the repository's
 * member-detail flow into `state`. The remaining members supply this ViewModel's scope,
 * repositories and dispatchers to the direct-message, user and following interfaces it implements.
 */
package co.pridalor.android.features.group.memberdetail

import androidx.lifecycle.viewModelScope
import app.pelratec.PelraTecView
import app.util.LogUtils
import co.pridalor.android.features.directmessages.DirectMessagesRepository
import co.pridalor.android.features.directmessages.IDirectMessageViewModel
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.models.GroupMemberDetail
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.Resource
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import dispatchers.DispatcherProvider
import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper
import kotlinx.coroutines.flow.filterNotNull

class GroupMemberDetailViewModel(
    override val groupRepository: GroupRepository,
    override val inviteRepository: InviteRepository,
    override val userRepository: UserRepository,
    private val directMessagesRepository: DirectMessagesRepository,
    override val friendActionRepository: FriendActionRepository,
    override val contextSource: PelraTecView,
    private val dispatcherProvider: DispatcherProvider
) : IRLViewModel(), UserViewModel,
    IDirectMessageViewModel, ProfileFollowingOptionsExecutor {

    /**
     * Starts as loading with no data, and stays that way if the friend is unknown or a step
     * throws, because errors are only logged and never written here.
     */
    private val mutableState = MutableStateFlow<Resource<GroupMemberDetail>>(Resource.loading(null))
    val state: StateFlow<Resource<GroupMemberDetail>> = mutableState

    /**
     * Neither call waits for the other, so there is no guaranteed order between the refresh and
     * the first emission collected.
     */
    fun load(friendId: Long, groupId: Long) {
        fetchUserProfile(friendId, groupId)
        collectMemberDetail(friendId, groupId)
    }

    private fun collectMemberDetail(friendId: Long, groupId: Long) {
        // `collect` suspends for as long as the flow keeps emitting, so this coroutine can run
        // until viewModelScope is cancelled; each emission replaces the state with a success.
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                val friend = userRepo.getFriend(friendId)
                // An unknown friend id skips collection entirely and leaves `state` unchanged.
                if (friend != null) {
                    val friendPublicKey = friend.key.orEmpty()
                    groupRepo.getGroupMemberDetail(friendId, friendPublicKey, groupId)
                        .collect { detail ->
                            mutableState.value = Resource.success(detail)
                        }
                }
            } catch (e: Throwable) {
                LogUtils.error(TAG, "collectMemberDetail", e)
            }
        }
    }

    private fun fetchUserProfile(friendId: Long, groupId: Long) {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                // A missing friend ends this refresh quietly, without logging.
                val friend = userRepo.getFriend(friendId) ?: return@launch
                // The profile sync finishes before the member-detail sync starts, and neither
                // result is read here.
                userRepo.getUserProfileSyncV3(friend.userName, friendId)
                val friendPublicKey = friend.key.orEmpty()
                groupRepo.fetchGroupMemberDetailSync(friendId, friendPublicKey, groupId)
            } catch (e: Throwable) {
                LogUtils.error(TAG, "getUserInfo", e)
            }
        }
    }

    companion object {
        private val TAG = GroupMemberDetailModal::class.java.simpleName
    }

    /**
     * These overrides let the shared interface logic run in this ViewModel's lifetime and
     * dispatchers.
     */
    override val scope: CoroutineScope get() = viewModelScope
    override val repository: DirectMessagesRepository get() = directMessagesRepository
    override val dispatchers: DispatcherProvider get() = dispatcherProvider
    private val groupRepo: GroupRepository get() = groupRepository
    private val userRepo: UserRepository get() = userRepository
    /**
     * `filterNotNull` drops null emissions, so consumers only receive non-null current-user
     * values.
     */
    override val currentUserFlow get() = userRepository.observeCurrentUser().filterNotNull()
}
