/*
 * Shows one mutual-friends list in Compose. newInstance stores the scope in the arguments, and the
 * fragment reads it lazily. The scope drives both the rendered list and the load request sent to
 * the view model in bindView. Taps from the list come back through dispatchInteraction, which
 * turns them into navigation.
 */
package co.pridalor.android.features.friends.mutualfriends

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import app.ui.lists.NoInteraction
import co.pridalor.android.features.profile.ProfileFragment
import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.compose.interop.ComposeBaseFragment
import com.pridalor.ui.lists.DataItemListContent
import com.pridalor.ui.lists.DataItemListUseCase
import com.pridalor.ui.lists.ScopeList
import app.social.EventInteraction
import app.ui.common2.goToFragment
import app.theme.AppTheme
import app.friends.mutual.MutualFriendListViewModel

class MutualFriendsListFragment : ComposeBaseFragment() {

    companion object {
        fun newInstance(scope: MutualFriendsScope): MutualFriendsListFragment {
            return MutualFriendsListFragment().apply {
                arguments = Bundle().apply {
                    // Written under the key "scope", which the lazy reader below must match. It is
                    // read back as a ScopeList.
                    putParcelable("scope", scope)
                }
            }
        }
    }

    /**
     * Null when the fragment has no arguments or no scope entry. Then Render draws nothing and
     * bindView starts no load.
     */
    private val scope: ScopeList? by lazy {
        arguments?.getParcelable<ScopeList>("scope")
    }

    /**
     * Scoped to this fragment and built with the inherited viewModelFactory.
     */
    private val viewModel: MutualFriendListViewModel by viewModels { viewModelFactory }

    @Composable
    override fun Render() {
        scope?.let { selectedScope ->
            DataItemListContent(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .fillMaxSize(),
                scopeList = selectedScope,
                viewModel = viewModel,
                interactions = { interaction -> dispatchInteraction(interaction) },
            )
        }
    }

    override fun bindView(view: View) {
        // Starts loading items for this scope once the view is bound.
        scope?.let { selectedScope ->
            viewModel.onTabSelected(DataItemListUseCase.LoadDataItems(selectedScope))
        }
    }

    private fun dispatchInteraction(interaction: EventInteraction) {
        // NoInteraction acts as a back press, and a friend tap opens that user's profile. Any
        // other interaction matches no branch and is ignored.
        when (interaction) {
            NoInteraction.INSTANCE ->
                handleBackPressed()

            is FriendItem.NavigateToFriend ->
                goToFragment(ProfileFragment.newInstanceForUserId(interaction.userId))
        }
    }
}
