/*
 * Hosts the main paged screen as a Compose fragment. Render collects MainScreenViewModel state and
 * draws MainContent with a pager state built from the start destination, sending UI interactions
 * to handleInteraction. Those interactions either open other fragments or sheets, or are passed to
 * the screen view model as actions. bindView collects the screen view model's effects and the
 * activity-scoped MainViewModel's actions, turning them into navigation, error display, permission
 * requests or page switches. pagerState is assigned only inside Render, so selectBottomNavItem
 * needs Render to have run first.
 */
package co.pridalor.android.fragments.main

import android.Manifest.permission.POST_NOTIFICATIONS
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import co.pridalor.android.extension.handleContactEffects
import co.pridalor.android.features.calendar.CalendarFragment
import co.pridalor.android.features.chat.messages.NewMessageFragment
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.profile.ProfileFragment
import co.pridalor.android.fragments.main.navigation.BottomNavItem
import co.pridalor.android.fragments.main.pager.AppPagerState
import co.pridalor.android.viewmodel.MainViewModel
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.extensions.lazySerializableArgument
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.extentions.registerSinglePermissionLauncher
import com.pridalor.ui.extentions.requestNotificationPermission
import app.ui.showFragmentError
import kotlinx.coroutines.flow.collectLatest
import extensions.rememberFlowWithLifecycle
import app.ui.common2.goToFragment
import app.ui.common2.showSheetForBaseFragment
import app.navigation.rememberAppPagerState
import appsupport.PermissionStore
import com.pridalor.notification.ui.ActivitiesFragment

class MainComposeFragment : ComposeBaseFragment() {

    /**
     * Must be set before a dismiss event reaches requestNotificationPermission, which reads it
     * without a check.
     */
    lateinit var permissionHelper: PermissionStore

    private val mainScreenViewModel: MainScreenViewModel by viewModels { viewModelFactory }
    /**
     * Shared with the hosting activity, so other screens can send actions such as
     * NavigateExploreScreen here.
     */
    private val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }
    private val startDestination: String by lazySerializableArgument("START_DESTINATION", "chats_route")

    /**
     * Registered as a property initializer so the launcher exists before the fragment starts; the
     * grant result is sent back to the screen view model as OnNotificationPermissionChanged.
     */
    private val permissionLauncher = registerSinglePermissionLauncher { isGranted ->
        mainScreenViewModel.submitAction(MainScreenAction.OnNotificationPermissionChanged(isGranted))
    }

    /**
     * Reading this before Render's first composition throws UninitializedPropertyAccessException.
     */
    private lateinit var pagerState: AppPagerState

    private fun openProfile(userId: Long) {
        val fragment = ProfileFragment.newInstanceForUserId(userId)
        goToFragment(fragment)
    }

    /**
     * Bottom nav clicks, the search action and the back action are handled in the fragment; close,
     * settings, reload and scroll-top become screen view model actions.
     */
    private fun handleInteraction(interaction: MainNavigationAction) {
        when (interaction) {
            MainNavigationAction.OnBackNavigationAction.INSTANCE -> openNewMessage()
            MainNavigationAction.OnCloseAction.INSTANCE -> mainScreenViewModel.submitAction(MainScreenAction.OnStartupAction.INSTANCE)
            MainNavigationAction.OnSettingsAction.INSTANCE -> mainScreenViewModel.submitAction(MainScreenAction.OnRefreshAction.INSTANCE)
            MainNavigationAction.OnReloadAction.INSTANCE -> mainScreenViewModel.submitAction(MainScreenAction.OnPauseAction.INSTANCE)
            MainNavigationAction.OnScrollTopAction.INSTANCE -> mainScreenViewModel.submitAction(MainScreenAction.OnResumeAction.INSTANCE)
            MainNavigationAction.OnSearchAction.INSTANCE -> goToFragment(ActivitiesFragment.newInstance(0))
            is MainNavigationAction.OnClickBottomNavItem -> selectBottomNavItem(interaction.navItem)
        }
    }

    /**
     * The pager moves first, then the view model is told which item was chosen, so the visible
     * page and the view model follow the same item.
     */
    private fun selectBottomNavItem(item: BottomNavItem) {
        pagerState.navigateToPage(item)
        mainScreenViewModel.submitAction(MainScreenAction.OnClickBottomNavigateItem(item))
    }

    private fun requestNotificationPermission() {
        requestNotificationPermission(
            permissionDenied = permissionHelper.hasPermission(POST_NOTIFICATIONS),
            launcher = permissionLauncher
        )
    }

    private fun openNewMessage() {
        showSheetForBaseFragment(NewMessageFragment.newInstance(), parentFragmentManager, NewMessageFragment.TAG)
    }

    override fun bindView(view: View) {

        // MainScreenViewModel Events Collection
        val events = mainScreenViewModel.effects
        // Effects are collected with collect from CREATED onward, so each event is handled in
        // turn.
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
            events.collect { event ->
                when (event) {
                    is MainScreenEvent.ShowError -> showFragmentError(event.error)
                    is MainScreenEvent.OnNavigateHomeEvent -> goToFragment(CalendarFragment.newInstance())
                    is MainScreenEvent.OpenUserProfile -> openProfile(event.userId)
                    is MainScreenEvent.OnNavigateBackEvent -> goToFragment(HomeFragment.newInstance())
                    MainScreenEvent.OnDismissEvent.INSTANCE -> requestNotificationPermission()
                }
            }
        }

        // MainViewModel Actions Collection
        val actions = mainViewModel.getActions()
        viewLifecycleOwner.addRepeatingJob(Lifecycle.State.STARTED) {
            // collectLatest cancels a still-running handler when a newer action arrives; only
            // NavigateExploreScreen has an effect.
            actions.collectLatest { event ->
                when (event) {
                    is MainViewModel.Action.NavigateExploreScreen -> selectBottomNavItem(BottomNavItem.EXPLORE)
                    else -> Unit
                }
            }
        }

        // A contact sync requested from the modal forces a full sync.
        handleContactEffects(
            viewModel = mainScreenViewModel,
            onSyncContactFromModal = { syncContacts() }
        )

    }

    private fun syncContacts() {
        // Does nothing when getContactsFragment returns null; the completion callback is empty.
        getContactsFragment()?.syncContacts(forceSync = true) {}
    }

    @Composable
    override fun Render() {
        // Shows MainScreenState.EMPTY until the lifecycle-aware flow first emits.
        val uiState by rememberFlowWithLifecycle(mainScreenViewModel.state).collectAsState(MainScreenState.EMPTY)

        // Reassigned on each recomposition, so handlers outside composition use the current
        // remembered pager.
        pagerState = rememberAppPagerState(startDestination = startDestination)

        MainContent(
            state = uiState,
            pagerState = pagerState,
            interactions = { handleInteraction(it) }
        )

    }
}
