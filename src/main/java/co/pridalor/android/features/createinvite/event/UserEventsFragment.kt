/*
 * Shows one user's events as a Compose list in a fragment and sends taps from that list elsewhere.
 * newInstance stores the scope in the arguments, and the fragment reads it back lazily, so the
 * arguments must be set before bindView or Render first use it. bindView asks the view model to
 * load that scope, and Render draws the list from the same view model. List interactions come back
 * through handleInteraction, which either closes the screen or opens an event.
 */
package co.pridalor.android.features.createinvite.event

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.social.EventInteraction
import app.theme.AppTheme
import app.ui.items.InviteItem
import app.ui.lists.NoInteraction
import co.pridalor.android.features.createinvite.InviteActivity
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.lists.DataItemListContent
import com.pridalor.ui.lists.DataItemListUseCase
import com.pridalor.ui.lists.ScopeList
import com.pridalor.uimodel.ViewMode
import userevents.UserEventsViewModel

/**
 * Reusable fragment to show a specified user's events
 * Requires a scope to be added to the fragment arguments
 */
class UserEventsFragment : ComposeBaseFragment() {

    /**
     * Null when there are no arguments or no "scope" entry, and then bindView loads nothing and
     * Render draws nothing.
     */
    private val scope by lazy { arguments?.getParcelable<ScopeList>("scope") }

    companion object {
        fun newInstance(scope: UserEventsScope): UserEventsFragment {
            val args = Bundle()
            args.putParcelable("scope", scope)
            val frag = UserEventsFragment()
            frag.arguments = args
            return frag
        }
    }

    /**
     * The view model is built by the base factory and scoped to this fragment, so the load in
     * bindView and the list in Render use the same instance.
     */
    private val viewModel: UserEventsViewModel by viewModels { baseViewModelFactory }


    override fun bindView(view: View) {
        // Ask the view model to load the items of the given scope.
        scope?.let { viewModel.onTabSelected(DataItemListUseCase.LoadDataItems(it)) }
    }

    @Composable
    override fun Render() {
        scope?.let {
            DataItemListContent(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .fillMaxSize(),
                interactions = { interaction -> handleInteraction(interaction) },
                scopeList = it,
                viewModel = viewModel
            )
        }
    }


    // Closes on NoInteraction, opens the event's chat when an event is clicked
    private fun handleInteraction(interaction: EventInteraction) {
        // Any interaction other than these two passes through with no effect.
        when (interaction) {
            NoInteraction.INSTANCE -> handleBackPressed()
            is InviteItem.EventClick.NavigateToEvent -> {
                // Opens the tapped event by its id, straight into chat mode.
                startActivity(InviteActivity.createIntent(
                    requireContext(),
                    interaction.eventId,
                    ViewMode.CHAT
                ))
            }
        }
    }
}
