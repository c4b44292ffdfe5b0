/*
 * Merges four sources into one MainScreenState: the reminder setting, the current user's image
 * data, the notification-indicator flag and the new-friend-request count. handleAction turns
 * screen actions into one-shot events on effects or into repository calls, and handleError reports
 * failures the same way. The last bottom-nav click is kept in selectedNavItem, so the
 * friend-request clearing depends on the order of clicks.
 */
package co.pridalor.android.fragments.main

import app.invite.analytics.InviteAnalyticsSender
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import co.pridalor.android.features.recentchats.usecase.ListenNewFriendRequestsUseCase
import co.pridalor.android.fragments.main.navigation.BottomNavItem
import co.pridalor.android.network.repositories.UserRepository
import com.pridalor.android.core.ui.base.BaseViewModel
import com.pridalor.core.model.chat.UserImageData
import com.pridalor.core.repository.ContactRepository
import com.pridalor.core.repository.UserBaseRepository
import com.pridalor.notification.NotificationRepository
import com.pridalor.ui.contacts.ContactsState
import com.pridalor.ui.contacts.IContactViewModel
import app.home.config.Awaitable
import dispatchers.DispatcherProvider
import indicator.NotificationIndicatorLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.chat.toImageData
import app.usecase.wiring.FriendRequestNotificationClearer

class MainScreenViewModel(
    private val notificationRepository: NotificationRepository,
    private val userRepository: UserRepository,
    private val listenNewFriendRequestsUseCase: ListenNewFriendRequestsUseCase,
    private val removeNewFriendRequestsTriggerUseCase: FriendRequestNotificationClearer,
    override val contactRepository: ContactRepository,
    override val userBaseRepository: UserBaseRepository,
    override val analytics: InviteAnalyticsSender,
    override val dispatchers: DispatcherProvider,
    private val homeConfig: Awaitable
) : BaseViewModel<MainScreenAction, MainScreenEvent, MainScreenState>(), IContactViewModel {

    /**
     * Last clicked bottom-nav item, null before the first click; it is read and then replaced only
     * in the OnClickBottomNavigateItem branch.
     */
    private var selectedNavItem: BottomNavItem? = null

    override val events: MutableStateFlow<ContactsState> = MutableStateFlow(ContactsState.IdleState.INSTANCE)

    /**
     * Eager sharing collects the indicator LiveData from creation, so state has a value before the
     * UI subscribes; it is false until the LiveData first emits.
     */
    private val notificationIndicatorState = NotificationIndicatorLiveData.get().asFlow().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    /**
     * Starts at 0 so the badge reads as off until the use case reports a count.
     */
    private val newFriendRequestCount = listenNewFriendRequestsUseCase
        .observeNewRequests()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = 0L
        )

    /**
     * It has no replay or buffer, so an event emitted while nothing collects effects is dropped,
     * and with collectors present emit suspends until they take it.
     */
    private val eventFlow = MutableSharedFlow<MainScreenEvent>()
    override val effects: SharedFlow<MainScreenEvent> get() = eventFlow.asSharedFlow()

    override val scope: CoroutineScope get() = viewModelScope

    /**
     * Emits only when the mapped image data differ by equals, so changes to other user fields do
     * not rebuild the state.
     */
    private val userImageFlow: Flow<UserImageData?> =
        userRepository.observeCurrentUser().map { currentUser ->
            currentUser?.toImageData()
        }.distinctUntilChanged()

    /**
     * combine emits only after all four flows have a value, and until then state is EMPTY; the
     * count becomes a flag, so 3 gives true and 0 gives false, and distinctUntilChanged then drops
     * a move from 2 to 5.
     */
    override val state: StateFlow<MainScreenState> = combine(
        notificationRepository.remindersAllowed,
        userImageFlow,
        notificationIndicatorState,
        newFriendRequestCount
    ) { allowReminders, userData, needsNotificationIndicator, friendRequestCount ->
        MainScreenState(allowReminders, userData, needsNotificationIndicator, friendRequestCount > 0L)
    }.distinctUntilChanged().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = MainScreenState.EMPTY
    )

    /** ViewModel's and IContactViewModel's onCleared meet here; the view model's runs. */
    public override fun onCleared() {
        super<BaseViewModel>.onCleared()
    }

    /** The main screen keeps no contact list, so an invite changes nothing here. */
    override fun markContactInvited() {}

    override suspend fun handleAction(action: MainScreenAction) {
        when (action) {
            MainScreenAction.OnStartupAction.INSTANCE -> eventFlow.emit(MainScreenEvent.OnDismissEvent.INSTANCE)
            MainScreenAction.OnRefreshAction.INSTANCE -> notificationRepository.cancelOptInReminder()
            is MainScreenAction.OnNotificationPermissionChanged -> {
                notificationRepository.onNotificationPermissionChanged(action.isGranted)
            }
            MainScreenAction.OnPauseAction.INSTANCE -> {
                eventFlow.emit(MainScreenEvent.OpenUserProfile(userRepository.getCurrentUserId()))
            }
            is MainScreenAction.OnClickBottomNavigateItem -> {
                // Clears when leaving or entering PEOPLE, including a repeat click on it; a click
                // from one non-PEOPLE item to another clears nothing.
                if (selectedNavItem == BottomNavItem.PEOPLE ||
                    action.navItem == BottomNavItem.PEOPLE
                ) {
                    removeNewFriendRequestsTriggerUseCase.clearFriendRequestNotifications()
                }
                // This runs after the check so the comparison above sees the previous item.
                selectedNavItem = action.navItem
            }
            MainScreenAction.OnResumeAction.INSTANCE -> {
                // If homeConfig reports complete, the screen is sent home; otherwise it is sent
                // back.
                eventFlow.emit(
                    if (homeConfig.isComplete()) {
                        MainScreenEvent.OnNavigateHomeEvent.INSTANCE
                    } else {
                        MainScreenEvent.OnNavigateBackEvent.INSTANCE
                    }
                )
            }
        }
    }

    override suspend fun handleError(action: MainScreenAction, error: Throwable) {
        // Each failure goes to effects collectors as a ShowError carrying the throwable.
        eventFlow.emit(MainScreenEvent.ShowError(error))
    }

}
