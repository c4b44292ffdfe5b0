package co.pridalor.android.features.explore.action

import android.app.Activity
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.EventViewModel
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.createinvite.InviteMenuBottomDialog
import co.pridalor.android.features.explore.ExploreAction2
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.features.sharing.ShareSheet
import com.pridalor.core.model.report.ReportContext
import com.pridalor.ui.extentions.showRecurringInviteConfirmSheet
import com.pridalor.ui.fragment.InjectableFragment
import app.ui.common2.showSheetForBaseFragment
import fragments.FragmentHolder
import app.invite.dialog.SelectFriendsBottomDialog
import app.ui.lists.TabSelectionListener
import notifications.ShareShortcutHelper
import app.ui.showTextToast
import app.core.DisplayUtils

/**
 * Executes one-shot event effects into the right Fragment UI action.
 * Launches activities, shows sheets, and forwards result back to [TabSelectionListener].
 */
interface ExploreEventActionExecutor : FragmentHolder<InjectableFragment> {
    /**
     * Turns each event effect into one fragment-level UI step. Anything that needs a user decision
     * first, such as a recurring choice or a menu pick, goes back through emitter as a new action
     * instead of being handled here.
     */
    fun handleEffect(
        effect: ExploreAction2.EventAction,
        emitter: TabSelectionListener
    ) {
        val fragment = fragment
        when (effect) {
            is ExploreAction2.EventAction.ShowEventDetails -> {
                fragment.startActivity(
                    InviteActivity.newIntent(
                        fragment.requireContext(), effect.option
                    )
                )
            }

            is ExploreAction2.EventAction.ValidateJoinEventRecurring -> fragment.showRecurringInviteConfirmSheet(effect.recurring) {
                // The sheet's answer replaces effect.recurring. Every other field is copied
                // unchanged, so the follow-up action targets the same event and list position.
                val defaultJoinAction = EventAction.JoinEventAction(
                    exploreType = effect.exploreType,
                    eventId = effect.eventId,
                    eventKey = effect.eventKey,
                    joined = effect.joined,
                    recurring = it,
                    position = effect.position
                )
                emitter.onTabSelected(defaultJoinAction)
                // This sits inside the confirm callback, so the activities refresh only happens
                // once the sheet reports a choice.
                HomeFragment.showActivities(true)
            }

            is ExploreAction2.EventAction.ValidateInterestedEventRecurring -> fragment.showRecurringInviteConfirmSheet(effect.recurring) {
                // Same pattern as the join branch: the sheet's recurring choice is the only field
                // that changes.
                val defaultInterestedAction = EventAction.InterestedAction(
                    exploreType = effect.exploreType,
                    eventId = effect.eventId,
                    eventKey = effect.eventKey,
                    interested = effect.interested,
                    recurring = it,
                    position = effect.position
                )
                emitter.onTabSelected(defaultInterestedAction)
                HomeFragment.showActivities(true)
            }

            is ExploreAction2.EventAction.ShareEvent -> {
                // The fragment is passed as the listener so it receives the share result. The
                // "SHARE_SHEET" tag is shared with the group executor.
                ShareSheet.FACTORY.forEvent(effect.eventId)
                    .showWithListener(fragment.childFragmentManager, "SHARE_SHEET", fragment)
            }

            is ExploreAction2.EventAction.ExploreEventMenu -> showInviteMenu(effect, emitter)
            is ExploreAction2.EventAction.ValidateEventReport -> showReportSheet(effect)
            is ExploreAction2.EventAction.EventReported -> onEventReported(effect)
            is ExploreAction2.EventAction.InviteMoreFriends -> showSelectFriends(effect)
            is ExploreAction2.EventAction.ValidateEventViewed -> emitIfResumed(effect, emitter)
        }
    }

    private fun emitIfResumed(
        it: ExploreAction2.EventAction.ValidateEventViewed,
        emitter: TabSelectionListener
    ) {
        // Views are reported only while the fragment is resumed. Effects that arrive while it is
        // paused or in the back stack are dropped, not queued.
        if (fragment.isResumed) {
            emitter.onTabSelected(
                EventAction.EventViewedAction(
                    it.exploreType,
                    it.eventId,
                    it.eventKey,
                    it.position
                )
            )
        }
    }

    private fun onEventReported(effect: ExploreAction2.EventAction.EventReported) {
        // The shortcut and refresh run before the activity check, so they still happen when the
        // fragment has no activity.
        ShareShortcutHelper.addDirectMessageShortcut(fragment.requireContext(), effect.eventId)
        HomeFragment.showActivities(true)
        // activity is null once the fragment is detached. In that case the result and toast are
        // skipped.
        fragment.activity?.let {
            it.setResult(Activity.RESULT_OK)
            val msg = fragment.getString(R.string.reported_event_message)
            showTextToast(it, msg, 1)
        }
    }

    private fun showSelectFriends(it: ExploreAction2.EventAction.InviteMoreFriends) {
        // requireActivity throws if the fragment is not attached to an activity.
        DisplayUtils.hideKeyboard(fragment.requireActivity())
        SelectFriendsBottomDialog.newInstance(it.eventId, it.eventKey)
            .show(
                fragment.childFragmentManager,
                "SelectFriendsBottomDialogFragment"
            )
    }

    private fun showInviteMenu(
        it: ExploreAction2.EventAction.ExploreEventMenu,
        emitter: TabSelectionListener
    ) {
        // The picked item is not acted on here. It is wrapped with the event's ids, position and
        // title and sent back through emitter.
        val dialogSheet = InviteMenuBottomDialog.newInstance(
            EventViewModel.EventMenuScope.ExploreMenu(it.joined),
            onMenuItemSelected = { item ->
                emitter.onTabSelected(
                    EventAction.EventMenuSelectedAction(
                        eventId = it.eventId,
                        eventKey = it.eventKey,
                        position = it.position,
                        selectedItem = item,
                        exploreType = it.exploreType,
                        eventTitle = it.eventTitle
                    )
                )
            }
        )
        fragment.showSheetForBaseFragment(
            dialogSheet,
            fragment.childFragmentManager,
            InviteMenuBottomDialog::class.java.simpleName
        )
    }

    /**
     * Position and explore type are included so the report is tied to this specific explore entry.
     */
    private fun showReportSheet(it: ExploreAction2.EventAction.ValidateEventReport) {
        val context = ReportContext.ReportEventContext.ReportExploreEvent(
            it.eventKey, it.eventTitle, it.position, it.exploreType, it.eventId
        )
        val reportSheet = ReportSheet.newInstance(context)
        fragment.showSheetForBaseFragment(
            reportSheet,
            fragment.childFragmentManager,
            ReportSheet.tag
        )
    }
}
