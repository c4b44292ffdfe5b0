/*
 * Loads friend or group items for a list of ids as LiveData for the list sheet. Both loaders use
 * the view model's scope plus the IO dispatcher, so the work is cancelled with the view model. The
 * current user is exposed as a flow that skips null values.
 */
package co.pridalor.android.features.group.memberdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.ui.items.IRLGroupItem
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import com.pridalor.core.model.user.current.CurrentUser
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class DetailListViewModel(
    override val userRepository: UserRepository,
    private val groupRepository: GroupRepository,
    override val friendActionRepository: FriendActionRepository,
    private val ioDispatcher: CoroutineDispatcher
) : IRLViewModel(), UserViewModel {

    companion object {}

    override val currentUserFlow: Flow<CurrentUser>
        get() = userRepository.observeCurrentUser().filterNotNull()

    fun getFriendItems(userIds: List<Long>): LiveData<List<FriendItem>> {
        // The block runs once the LiveData gets an active observer and emits a single list. Each
        // call returns a new LiveData, so each call fetches again.
        return liveData(viewModelScope.coroutineContext + ioDispatcher) {
            emit(userRepository.getFriendItems(userIds))
        }
    }

    fun getGroupItems(groupIds: List<Long>): LiveData<List<IRLGroupItem>> {
        // Loading is left to the repository, which receives the combined coroutine context so it
        // can run the work off the main thread.
        return groupRepository.getIRLGroups(
            viewModelScope.coroutineContext + ioDispatcher,
            groupIds,
            2
        )
    }
}
