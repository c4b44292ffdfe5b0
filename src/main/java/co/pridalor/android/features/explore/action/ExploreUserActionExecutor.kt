/*
 * Turns each friend-related one-shot effect from the Explore screen into a UI step on the held
 * fragment: opening a profile, showing confirm dialogs, toasts, an options sheet or the report
 * sheet. handleEffect is the single entry point; confirm dialogs emit an ExploreUserAction through
 * the TabSelectionListener only from their confirm callbacks, carrying the same friend the effect
 * named. Viewed effects are emitted only while the fragment is resumed. Most branches call
 * requireContext, so they expect the fragment to be attached when the effect is handled.
 */
package co.pridalor.android.features.explore.action

import android.app.Activity
import co.pridalor.android.R
import co.pridalor.android.features.explore.ExploreEffect
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.options.user.UserOptionsScope
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet
import co.pridalor.android.features.report.ReportSheet
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.report.ReportContext
import com.pridalor.ui.extentions.RenderScope
import com.pridalor.ui.fragment.InjectableFragment
import app.ui.common2.DialogFactory
import app.ui.common2.showSheetForBaseFragment
import fragments.FragmentHolder
import app.pelratec.FriendToaster
import app.ui.lists.TabSelectionListener
import app.ui.showTextToast
import android.widget.Toast

/**
 * Executes one-shot friend effects into the right Fragment UI action.
 * Launches activities, shows sheets, and forwards result back to [TabSelectionListener].
 */
interface ExploreUserActionExecutor : FragmentHolder<InjectableFragment> {
    fun handleEffect(
        effect: ExploreEffect.FriendAction,
        emitter: TabSelectionListener
    ) {
        // Reads the holder's fragment once so all branches use the same instance.
        val fragment = fragment
        when (effect) {

            is ExploreEffect.FriendAction.NavigateUserProfile -> {
                // Opens the profile by user id; requireContext throws if the fragment is detached.
                fragment.startActivity(
                    ProfileActivity.Companion.createIntentById(
                        fragment.requireContext(),
                        effect.userId
                    )
                )
            }

            is ExploreEffect.FriendAction.UserReportedEffect -> onUserReported()

            is ExploreEffect.FriendAction.ValidateUserReportEffect -> showUserReport(effect)

            is ExploreEffect.FriendAction.ValidateUserViewed -> emitIfResumed(
                effect,
                emitter
            )

            is ExploreEffect.FriendAction.ShowDialogConfirmRejectRequest -> {
                // The trailing lambda is the dialog's callback; only when it runs is
                // ConfirmRejectRequest emitted with the same friend.
                DialogFactory.showUnfriendDialog(
                    fragment.requireContext(),
                    effect.friend
                ) { emitter.onTabSelected(ExploreUserAction.ConfirmRejectRequest(effect.friend)) }
            }

            is ExploreEffect.FriendAction.ShowDialogConfirmUnfollow -> {
                DialogFactory.showUserConfirmDialog(
                    fragment.requireContext(),
                    effect.friend,
                    {
                        // Emits the unfollow first, then shows the friend-status toast. The toast
                        // calls requireContext inside the callback, which throws if the fragment
                        // is detached by the time the user confirms.
                        emitter.onTabSelected(ExploreUserAction.ConfirmUnfollowUser(effect.friend))
                        FriendToaster.showFriendStatus(fragment.requireContext(), effect.friend)
                    }
                )
            }

            is ExploreEffect.FriendAction.AddedFriendSuccess -> FriendToaster.showFriendAlert(
                fragment.requireContext(),
                effect.friend
            )

            is ExploreEffect.FriendAction.ShowDialogConfirmCancelRequest -> {
                // Only the friend's display name is shown; the full friend object goes to
                // ConfirmCancelRequest on confirm.
                DialogFactory.showNameConfirmDialog(
                    fragment.requireContext(),
                    effect.friend.displayName,
                    confirm = {
                        emitter.onTabSelected(ExploreUserAction.ConfirmCancelRequest(effect.friend))
                    }
                )
            }

            is ExploreEffect.FriendAction.CancelledRequest -> FriendToaster.showGenericNotice(
                fragment.requireContext()
            )

            is ExploreEffect.FriendAction.ShowDialogConfirmUnfriend -> {
                DialogFactory.showRemoveFriendDialog(
                    fragment.requireContext(),
                    effect.friend,
                    {
                        emitter.onTabSelected(ExploreUserAction.ConfirmUnfriend(effect.friend))
                    }
                )
            }

            is ExploreEffect.FriendAction.ShowMoreOption -> {
                // Wraps the friend in a FriendItem together with the effect's render scope, and
                // passes an empty string as the second argument.
                val sheet = ProfileFriendOptionsBottomSheet.newInstance(
                    UserOptionsScope.SuggestedUserScope(
                        FriendItem.FACTORY.create(effect.friend),
                        effect.renderScope
                    ), ""
                )
                // Shown in the child fragment manager without an explicit tag.
                fragment.showSheetForBaseFragment(sheet, fragment.childFragmentManager)
            }
        }
    }

    private fun emitIfResumed(
        effect: ExploreEffect.FriendAction.ValidateUserViewed,
        emitter: TabSelectionListener
    ) {
        // A viewed effect that arrives while the fragment is not resumed is dropped, not queued.
        if (fragment.isResumed) {
            emitter.onTabSelected(
                ExploreUserAction.UserViewedAction(effect.exploreType, effect.position, effect.friend)
            )
        }
    }

    private fun showUserReport(it: ExploreEffect.FriendAction.ValidateUserReportEffect) {
        // Example: when renderScope is null, both exploreType and position become null; when it is
        // a non-Explore scope, position is kept and exploreType is null.
        val exploreType = (it.renderScope as? RenderScope.ExploreRenderScope)?.exploreType
        val context = ReportContext.ReportUserContext.ReportExploreUser(
            it.friend, it.renderScope?.position, exploreType
        )
        val reportSheet = ReportSheet.newInstance(context)

        fragment.showSheetForBaseFragment(
            reportSheet,
            fragment.childFragmentManager,
            ReportSheet.TAG
        )
    }

    /**
     * Unlike the event and group handlers, no share shortcut is pushed here; it only refreshes
     * home, then sets RESULT_OK and shows a toast when an activity is attached.
     */
    private fun onUserReported() {
        HomeFragment.requestRefresh(true)
        fragment.activity?.let {
            it.setResult(Activity.RESULT_OK)
            val msg = fragment.getString(R.string.reported_event_message)
            it.showTextToast(msg, Toast.LENGTH_LONG)
        }
    }

}
