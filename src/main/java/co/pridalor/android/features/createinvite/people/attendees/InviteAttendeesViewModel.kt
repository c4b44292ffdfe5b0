/*
 * Backs the invite attendees screen, with three paths: a local event load, a paged attendee
 * search, and options-sheet requests for a tapped person. onStart stores the event in
 * currentEvent, which showUserOptionsSheet and isCurrentUserHost then read to work out host
 * status. searchMember shares lastQuery and searchResults as a one-stream cache, and
 * markContactInvited clears that cache. Sheet requests leave as ViewAction values on actions.
 */
package co.pridalor.android.features.createinvite.people.attendees

import app.invite.analytics.InviteAnalyticsSender
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import app.chat.EventExtensionsKt.isEventCreatedBy
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.ProfileFollowingOptionsExecutor
import co.pridalor.android.features.profile.UserViewModel
import co.pridalor.android.network.repositories.GroupRepository
import co.pridalor.android.network.repositories.InviteRepository
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.attendees.AttendeesScope
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.FriendActionRepository
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import com.pridalor.ui.viewmodel.IRLViewModel
import dispatchers.DispatcherProvider
import app.pelratec.PelraTecView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import com.pridalor.core.model.user.current.CurrentUser
import kotlinx.coroutines.launch
import app.social.DataItem

class InviteAttendeesViewModel(
    override val inviteRepository: InviteRepository,
    override val userRepository: UserRepository,
    override val contactRepository: ContactRepository,
    override val groupRepository: GroupRepository,
    private val dispatcherProvider: DispatcherProvider,
    override val contextSource: PelraTecView,
    override val userBaseRepository: UserBaseRepository,
    override val friendActionRepository: FriendActionRepository,
    override val analytics: InviteAnalyticsSender
) : IRLViewModel(), UserViewModel, IContactViewModel, ProfileFollowingOptionsExecutor {

    /**
     * Stays null if onStart is never called or no local copy exists.
     */
    private var currentEvent: Event? = null

    /**
     * Together with searchResults, forms a one-entry cache keyed by the query string.
     */
    private var lastQuery: String? = null
    private var searchResults: Flow<PagingData<DataItem>>? = null

    override val events: MutableStateFlow<ContactsState> = MutableStateFlow(ContactsState.IdleState.INSTANCE)

    /**
     * Created with no replay or buffer, so an action emitted while nobody collects actions is
     * dropped.
     */
    private val _actions = MutableSharedFlow<ViewAction>()
    val actions: Flow<ViewAction> get() = _actions

    override val scope: CoroutineScope get() = viewModelScope
    override val dispatchers: DispatcherProvider get() = dispatcherProvider
    /**
     * Nulls from the repository are skipped, so collectors only see a present user.
     */
    override val currentUserFlow: Flow<CurrentUser> get() = userRepository.observeCurrentUser().filterNotNull()

    /** An invited contact shows up in the attendees: the next search builds its list again. */
    override fun markContactInvited() {
        searchResults = null
    }

    /**
     * currentEvent changes only when a local copy exists. Until this load finishes, the options
     * sheet does nothing and isCurrentUserHost returns false; the returned job ends with the load.
     */
    fun onStart(scope: AttendeesScope): Job =
        viewModelScope.launch(dispatcherProvider.io) {
            inviteRepository.getInviteLocal(scope.eventId.id)?.let { event ->
                currentEvent = event
            }
        }

    fun searchMember(scope: AttendeesScope, searchQuery: StateFlow<String>): Flow<PagingData<DataItem>> {
        // flatMapLatest drops the previous inner stream whenever searchQuery emits a new value.
        // Example: "ann" builds a stream; a second "ann" reuses it if it passes
        // isValidCharSequence; "anne" builds a new one and replaces the cache.
        return searchQuery.flatMapLatest { query ->
            var currentResult = searchResults
            // Reuse the previous stream only for a repeated valid query.
            if (!query.isValidCharSequence() || query != lastQuery || currentResult == null) {
                lastQuery = query
                currentResult = inviteRepository.getInviteAttendeeStream(
                    scope.withSearchQuery(query)
                ).also {
                    // Cached here so a later identical query can return this same paging flow
                    // instead of requesting again.
                    searchResults = it
                }
            }
            currentResult
        }
    }

    fun showUserOptionsSheet(user: FriendItem) {
        currentEvent?.let { event ->
            val isHost = isEventCreatedBy(event, userRepository.getCurrentUserId())
            viewModelScope.launch {
                // friend.isUser picks the user variant or the contact variant; both get the same
                // arguments.
                val scope = if (user.friend.isUser) {
                    UserOptionsScope.PeopleListUser(
                        user,
                        isHost,
                        true,
                        event.irlEvent.eventId,
                        null
                    )
                } else {
                    UserOptionsScope.PeopleListContact(
                        user,
                        isHost,
                        true,
                        event.irlEvent.eventId,
                        null
                    )
                }
                // Collectors of actions receive the built scope together with the name to show on
                // the sheet.
                _actions.emit(ViewAction.ShowUserOptionsSheet(scope, user.friend.displayName))
            }
        }
    }
    fun isCurrentUserHost(): Boolean {
        // The comparison with true turns a missing event into false.
        return currentEvent?.let { isEventCreatedBy(it, userRepository.getCurrentUserId()) } == true
    }

    /**
     * Holds the one-off UI commands sent through actions; ShowUserOptionsSheet is the only kind.
     */
    sealed class ViewAction {
        data class ShowUserOptionsSheet(
            val scope: UserOptionsScope,
            val displayName: String
        ) : ViewAction()
    }
}
