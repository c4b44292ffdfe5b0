/*
 * Shows one profile's group list in Compose, for a scope passed in through the fragment arguments.
 * newInstance stores the scope in the Bundle, and the lazy scope property reads it back. bindView
 * asks the view model to load items for that scope, and Render draws the list backed by the same
 * view model. Taps in the list come back through handleInteraction: join clicks go to the view
 * model, and group taps open a detail sheet. With no scope, nothing is loaded or drawn.
 */
package co.pridalor.android.features.group.profilegroups

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import co.pridalor.android.features.onboarding.joingroup.GroupDetailBottomSheet
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.group.Group
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.lists.DataItemListContent
import com.pridalor.ui.lists.DataItemListUseCase
import com.pridalor.ui.lists.ScopeList
import app.ui.common2.showSheetFromFragment
import app.ui.lists.NoInteraction
import app.social.EventInteraction
import app.theme.AppTheme

class ProfileGroupsFragment : ComposeBaseFragment() {
    /**
     * Read once, on first use, under the "scope" key that newInstance writes; null if the fragment
     * was built without that argument.
     */
    private val scope: ScopeList? by lazy { arguments?.getParcelable("scope") }

    private val viewModel: ProfileGroupsViewModel by viewModels { baseViewModelFactory }

    @Composable
    override fun Render() {
        // An early return leaves the composable empty instead of drawing a list with no scope.
        val listScope = scope ?: return

        IRLTheme {
            DataItemListContent(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .fillMaxWidth(),
                scopeList = listScope,
                viewModel = viewModel,
                interactions = { interaction: EventInteraction -> handleInteraction(interaction) }
            )
        }
    }

    override fun bindView(view: View) {
        scope?.let {
            // The load request uses the same scope that Render passes to the list, and nothing is
            // requested when scope is null.
            viewModel.onTabSelected(DataItemListUseCase.LoadDataItems(it))
        }
    }

    private fun handleInteraction(interaction: EventInteraction) {
        // Any interaction not matched below falls to the else branch and is ignored.
        when (interaction) {
            // The list's NoInteraction signal is handled as a back press.
            NoInteraction.INSTANCE -> handleBackPressed()
            is GroupItem.JoinGroup -> viewModel.onTabSelected(
                ProfileGroupsViewModel.JoinGroupClick(
                    interaction.groupId,
                    interaction.groupKey,
                    interaction.joinStatus
                )
            )
            // Opened outside the onboarding flow.
            is GroupItem.NavigateToGroup -> showSheetFromFragment(
                GroupDetailBottomSheet.newInstance(
                    interaction.groupId,
                    interaction.groupKey,
                    onboardingFlow = false
                )
            )
            else -> Unit
        }
    }

    companion object {
        fun newInstance(scope: ScopeList): ProfileGroupsFragment {
            return ProfileGroupsFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one the lazy scope property reads, or the fragment
                    // renders nothing.
                    putParcelable("scope", scope)
                }
            }
        }
    }
}
