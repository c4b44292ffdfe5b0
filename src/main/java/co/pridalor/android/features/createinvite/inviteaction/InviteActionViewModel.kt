/*
 * Holds one invite loaded from the local store for a screen and exposes it as LiveData and as a
 * bindable status value. It also forwards attendee lookups for the current user to the repository.
 * loadInvite fills invite, status and inviteLiveData together on the IO dispatcher.
 */
package co.pridalor.android.features.createinvite.inviteaction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.DisplayUtils
import app.invite.di.InviteActionsInteractor
import app.ui.items.InviteItem
import app.util.LogUtils
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.model.event.IRLInviteAttendee
import com.pridalor.ui.viewmodel.IRLViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class InviteActionViewModel(
    private val userRepository: UserRepository,
    val inviteRepository: InviteRepository,
    val inviteActionsInteractor: InviteActionsInteractor,
    private val ioDispatcher: CoroutineDispatcher
) : IRLViewModel() {

    /**
     * Set only by loadInvite, so reading it before a successful load throws
     * UninitializedPropertyAccessException.
     */
    lateinit var invite: InviteItem

    /**
     * Notifies only on a real change, so setting 4 twice notifies once.
     */
    var status: Int=0
        set(value) {
            if (field != value) {
                field = value
                notifyChange(99)
            }
        }

    private val mutableInvite = MutableLiveData<InviteItem>()
    val inviteLiveData: LiveData<InviteItem> = mutableInvite
    private val pageSize = DisplayUtils.getScreenWidth() / 3



    /**
     * Returns the repository's LiveData for the current user's attendee record in that invite.
     */
    fun getAttendee(inviteId: Long): LiveData<IRLInviteAttendee> {
        return inviteRepository.getInviteAttendee(inviteId, userRepository.getCurrentUserId())
    }

    fun loadInvite(inviteId: Long) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // A missing local invite leaves all three values unchanged. postValue is used
                // because this runs off the main thread, and any thrown error is only logged.
                inviteRepository.getLocalInviteItem(inviteId)?.let {
                    invite = it
                    status = it.status
                    mutableInvite.postValue(it)
                }
            } catch (throwable: Throwable) {
                LogUtils.error("onStart", throwable.message, throwable)
            }
        }
    }
}
