/*
 * Hosts the calendar screen: the fragment renders CalendarContent from a CalendarViewModel and
 * turns each user interaction into either navigation or a view-model action. Three singleton
 * actions start InviteActivity, push an explore fragment scoped to events, or run
 * handleBackPressed. Event-item clicks carry an event id and a flag, which are wrapped in
 * EventAction values and submitted to the view model. Errors flow back the other way: bindView
 * starts collecting the view model's effects, and each ShowError throwable is shown on the
 * fragment.
 */
package co.pridalor.android.features.calendar

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import android.view.View
import app.event.ui.EventAction
import app.social.EventInteraction
import app.ui.items.InviteItem
import app.ui.common2.goToFragment
import app.ui.showFragmentError
import co.pridalor.android.features.createinvite.EventCreationFlow
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.explore.ExploreFragment
import com.pridalor.core.domain.entity.ExploreScope
import com.pridalor.android.core.ui.extensions.collectLatestWhenStarted
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.extentions.hideKeyboard
import com.pridalor.uimodel.ViewMode

class CalendarFragment : ComposeBaseFragment() {

    /**
     * The factory is read on first access, so viewModel must not be touched before
     * viewModelFactory is available.
     */
    private val viewModel by viewModels<CalendarViewModel> { viewModelFactory }

    override fun bindView(view: View) {
        observeEffects()
        hideKeyboard()
    }

    @Composable
    override fun Render() {
        val onAction: (EventInteraction) -> Unit = { interaction ->
            when {
                interaction == CalendarAction.OnCreateEventClick.INSTANCE -> handleBackPressed()
                interaction == CalendarAction.OnSearchClick.INSTANCE -> openEventCreation()
                interaction == CalendarAction.OnRefreshClick.INSTANCE ->
                    goToFragment(ExploreFragment.newInstanceForScope(ExploreScope.EVENTS))
                interaction is InviteItem.EventClick.NavigateToEvent -> openChatInvite(interaction.eventId)
                interaction is InviteItem.EventClick.OnInterestedClick ->
                    viewModel.submitAction(EventAction.InterestedAction(interaction.eventId, interaction.isInterested))
                interaction is InviteItem.EventClick.JoinEventClick ->
                    viewModel.submitAction(EventAction.JoinAction(interaction.eventId, interaction.isJoined))
                interaction is InviteItem.EventClick.NextTimeEventClick ->
                    viewModel.submitAction(EventAction.NextTimeAction(interaction.eventId, interaction.isNextTime))
            }
        }
        CalendarContent(viewModel, onInteraction = onAction)
    }

    private fun openEventCreation() {
        startActivity(
            InviteActivity.createIntent(
                requireContext(),
                eventCreationFlow = EventCreationFlow.PRIVATE
            )
        )
    }

    private fun openChatInvite(eventId: Long) {
        // Opens the existing event identified by eventId in the chat view mode, whereas
        // openEventCreation passes no event and a private creation flow.
        startActivity(InviteActivity.createIntent(requireContext(), eventId, ViewMode.CHAT))
    }

    private fun observeEffects() {
        // This is scoped to viewLifecycleOwner, which is only available while the fragment has a
        // view, so it belongs in bindView rather than in earlier lifecycle callbacks.
        viewModel.effects.collectLatestWhenStarted(viewLifecycleOwner) { effect ->
            when (effect) {
                is CalendarViewModel.CalendarEffect.ShowError -> {
                    showFragmentError(effect.throwable)
                }
            }
        }
    }

    companion object {
        fun newInstance(): CalendarFragment = CalendarFragment()
    }
}
