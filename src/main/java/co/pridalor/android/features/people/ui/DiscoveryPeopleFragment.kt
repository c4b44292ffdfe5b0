/*
 * Hosts a Compose screen for discovering people. It renders the view model's state and three paged
 * lists (suggested, invitable, search) and turns each UI interaction into a view model action. A
 * coroutine tied to the view lifecycle collects one-off effects from the view model and turns them
 * into contact picking and invites, contact sync, navigation or list refreshes. bindView sets up
 * contacts support and listens for results from the report sheet. The view model is the only state
 * shared across these paths.
 */
package co.pridalor.android.features.people.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import co.pridalor.android.features.explore.ExploreEffect.FriendAction
import co.pridalor.android.features.explore.action.ExploreUserAction
import co.pridalor.android.features.explore.action.ExploreUserActionExecutor
import co.pridalor.android.features.report.ReportSheet
import com.pridalor.core.model.report.ReportContext
import co.pridalor.android.features.friends.UserFriendsFragment
import co.pridalor.android.features.people.ui.components.DiscoveryPeopleContent
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.android.core.ui.extensions.addRepeatingJob
import com.pridalor.core.analytics.invite.InviteAnalyticsEvent
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.contacts.pickContactData
import extensions.rememberFlowWithLifecycle
import kotlinx.coroutines.flow.collectLatest
import app.chat.getSimpleClassName
import app.ui.common2.goToFragment
import app.dorbedor.ExploreSectionBinder
import app.dorbedor.ExploreTabBinder
import peopleevents.Search
import ui.common.ContactsNavigator

/**
 * Acts as its own ExploreUserActionExecutor, so shared explore user actions can run against this
 * fragment.
 */
class DiscoveryPeopleFragment : ComposeBaseFragment(), ExploreUserActionExecutor {
    /**
     * Scoped to this fragment and built by baseViewModelFactory, so it outlives recompositions and
     * view recreation.
     */
    private val viewModel: DorbeDorViewModel by viewModels { baseViewModelFactory }

    override val fragment: ComposeBaseFragment
        get() = this

    @Composable
    override fun Render() {
        // Renders DorbeDorViewState.EMPTY until the state flow first emits.
        val state by rememberFlowWithLifecycle(viewModel.state).collectAsState(DorbeDorViewState.EMPTY)
        // The suggested and invitable handles are also captured by the effect collector below,
        // which refreshes them.
        val suggested = viewModel.getSuggestedResults().collectAsLazyPagingItems()
        val invitable = viewModel.getInvitableResults().collectAsLazyPagingItems()
        val search = viewModel.getSearchResults().collectAsLazyPagingItems()
        IRLTheme {
            DiscoveryPeopleContent(
                state = state,
                suggestedItems = suggested,
                contactItems = invitable,
                searchResult = search,
            ) { interaction ->
                when (interaction) {
                    // The sync-contacts banner (refresh: the contacts sync) and the more-requests row
                    // (clear search: the friend requests list).
                    ExploreSectionBinder.INSTANCE -> viewModel.submitAction(DorbeDorAction.Refresh.INSTANCE)
                    // The first two branches compare against singleton instances by equality,
                    // Search is matched by type, and every other interaction falls through to
                    // handleInteraction.
                    ExploreTabBinder.INSTANCE -> viewModel.submitAction(DorbeDorAction.ClearSearch.INSTANCE)
                    is Search -> viewModel.submitAction(DorbeDorAction.Search(interaction.query))
                    else -> viewModel.handleInteraction(interaction)
                }
            }
        }
        // Keyed on viewModel, so recomposition does not start a second collector while the view
        // model stays the same.
        LaunchedEffect(viewModel) {
            viewLifecycleOwner.addRepeatingJob(Lifecycle.State.CREATED) {
                // collectLatest cancels the handling of an earlier effect once a newer one
                // arrives.
                viewModel.effects.collectLatest { effect ->
                    when (effect) {
                        is FriendAction.NavigateToInviteContact -> {
                            // This branch must stay above the general FriendAction branch, because
                            // when takes the first match and would otherwise hand invites to
                            // handleEffect.
                            pickContactData(viewModel, effect.friend) { contactData ->
                                viewModel.inviteContact(contactData, InviteAnalyticsEvent.InviteSource.DISCOVER_PEOPLE)
                                    .inviteContactCollectLatestWhenCreated(false) {
                                        // Runs only once the invite flow for the picked contact
                                        // has succeeded.
                                        viewModel.markContactInvited()
                                    }
                            }
                        }
                        is FriendAction -> handleEffect(effect, viewModel)
                        DorbeDorEffect.ShowInvitations.INSTANCE -> syncContacts()
                        // Navigates to UserFriendsFragment, using the argument exactly as given
                        // here.
                        DorbeDorEffect.NavigateBack.INSTANCE -> goToFragment(UserFriendsFragment.newInstance(1))
                        // On this effect both the suggested and invitable lists reload, while
                        // search results are left as they are.
                        DorbeDorEffect.RequestContactPermission.INSTANCE -> {
                            suggested.refresh()
                            invitable.refresh()
                        }
                        else -> {
                            // Tagged with the launching coroutine scope, as the effect type is unknown here.
                            uiEventTracker.report(
                                this@LaunchedEffect.getSimpleClassName(),
                                Exception("DataItem Effect [${effect.getSimpleClassName()}] is not defined"),
                            )
                        }
                    }
                }
            }
        }
    }

    override fun bindView(view: View) {
        // Runs when the view is bound, before any ShowInvitations effect can reach syncContacts.
        ContactsNavigator.ContactsNavigatorDefaults.setupContactsFragment(this)
        // The report sheet that showUserReport opens answers here: the chosen reason goes to the
        // view model, whose user action facade sends it.
        childFragmentManager.setFragmentResultListener(ReportSheet.TAG, viewLifecycleOwner) { _, bundle ->
            val result = bundle.getParcelable<ReportSheet.ReportResult>(ReportSheet.RESULT_REASON_ID)
            // The safe cast yields null for any other report context, so only explore-user reports
            // go on.
            val reportContext = result?.reportContext as? ReportContext.ReportUserContext.ReportExploreUser
            val reasonId = result?.reasonId
            // Both values must be present; otherwise the result is dropped without any action.
            if (reportContext != null && reasonId != null) viewModel.submitAction(ExploreUserAction.ReportUser(reportContext, reasonId))
        }
    }

    /**
     * When contactsFragment is null, the safe call skips the sync. On denial, no action is
     * submitted, and a Dismiss is sent only once permission is granted.
     */
    private fun syncContacts() {
        contactsFragment.also { contactsFragment ->
            contactsFragment?.syncContacts(true) { granted ->
                if (granted) {
                    viewModel.submitAction(DorbeDorAction.Dismiss.INSTANCE)
                }
            }
        }
    }
}
