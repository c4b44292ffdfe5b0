/*
 * Shows the friend request celebration screen in Compose and connects it to its view model.
 * bindView sends a Load event built from the user id and key stored in the arguments. Render draws
 * the screen, passes in a validator that may put a confirmation dialog in front of an action, and
 * collects the view model's effects to navigate or show errors. Build the fragment with
 * newInstance so the arguments exist; without them the id falls back to 0 and the key to an empty
 * string.
 */
package co.pridalor.android.features.friends

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.viewModels
import app.ui.showFragmentError
import app.ui.common2.DialogFactory
import app.ui.common2.goToFragment
import co.pridalor.android.features.friends.components.FriendRequestCelebration
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.profile.ProfileFragment
import co.pridalor.android.features.profile.components.FriendButtonAction
import com.pridalor.ui.compose.interop.ComposeBaseFragment

class FriendRequestCelebrationFragment : ComposeBaseFragment() {

    companion object {
        fun newInstance(userId: Long, userKey: String): FriendRequestCelebrationFragment {
            return FriendRequestCelebrationFragment().apply {
                arguments = Bundle().apply {
                    putLong("ARG_USER_ID", userId)
                    putString("ARG_USER_KEY", userKey)
                }
            }
        }
    }

    private val viewModel: FriendRequestCelebrationViewModel by viewModels { viewModelFactory }
    /**
     * Read from the arguments on first access and kept for the fragment's lifetime.
     */
    private val userId by lazy { arguments?.getLong("ARG_USER_ID") ?: 0L }
    private val userKey by lazy { arguments?.getString("ARG_USER_KEY") ?: "" }

    override fun bindView(view: View) {
        viewModel.submitAction(FriendListEvent.Load(userId, userKey))
    }

    @Composable
    override fun Render() {
        FriendRequestCelebration(
            viewModel = viewModel,
            needValidation = ::validateFriendAction,
            onClose = ::handleBackPressed,
        )
        // Keyed on the view model, so collection runs across recompositions and restarts only if
        // the view model instance changes; effect types not listed are ignored.
        LaunchedEffect(viewModel) {
            viewModel.events.collect { event ->
                when (event) {
                    is FriendEffect.ShowError -> showFragmentError(event.error)
                    is FriendEffect.NavigateToChat -> openGroupDetail(event.dmId)
                    is FriendEffect.NavigateToProfile -> openProfile(event.userId)
                    is FriendEffect.Close -> openUserFriends()
                    is FriendEffect.Back -> handleBackPressed()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Returns true when a dialog has taken over the action, which is then submitted only from the
     * dialog's confirm callback; false means no dialog was shown and nothing was submitted here.
     */
    private fun validateFriendAction(friendAction: FriendListEvent.FriendAction): Boolean {
        when (friendAction.action) {
            FriendButtonAction.FOLLOWING -> {
                DialogFactory.showNameConfirmDialog(
                    requireContext(),
                    friendAction.displayName,
                ) {
                    viewModel.submitAction(friendAction)
                }
                return true
            }
            FriendButtonAction.REQUESTED -> {
                DialogFactory.showUserConfirmDialog(
                    requireContext(),
                    friendAction.displayName,
                ) {
                    viewModel.submitAction(friendAction)
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun openGroupDetail(groupId: Long) {
        goToFragment(GroupDetailFragment.newDirectMessageInstance(groupId, false))
    }

    /**
     * Handles the Close effect by opening the user friends screen, while the Back effect calls
     * handleBackPressed instead.
     */
    private fun openUserFriends() {
        goToFragment(UserFriendsFragment.newInstance(1))
    }

    private fun openProfile(userId: Long) {
        goToFragment(ProfileFragment.newInstanceForUserId(userId))
    }

}
