/*
 * Turns each event-related one-shot effect from the Explore screen into a UI step on the held
 * fragment: opening the event screen, showing share, menu, report or friend-picker sheets, or
 * handling a finished report. handleEffect is the single entry point; it reads the fragment once
 * from FragmentHolder and dispatches by effect subtype, partly to private helpers. User choices,
 * such as the recurring-series answer or a picked menu item, go back as EventAction values through
 * the TabSelectionListener passed with that effect. The join and interested branches also ask
 * HomeFragment to refresh after emitting.
 */
package co.pridalor.android.features.explore.action

import android.app.Activity
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.EventViewModel
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.createinvite.InviteMenuBottomDialog
import co.pridalor.android.features.explore.ExploreEffect
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.features.sharing.ShareSheet
import com.pridalor.core.model.report.ReportContext
import com.pridalor.ui.extentions.validateApplyAllRecurringInvite
import com.pridalor.ui.fragment.InjectableFragment
import app.ui.common2.showSheetForBaseFragment
import fragments.FragmentHolder
import app.invite.dialog.SelectFriendsBottomDialog
import app.ui.lists.TabSelectionListener
import notifications.ShareShortcutHelper
import app.ui.showTextToast
import app.core.DisplayUtils
import android.widget.Toast

/**
 * Executes one-shot event effects into the right Fragment UI action.
 * Launches activities, shows sheets, and forwards result back to [TabSelectionListener].
 */
interface ExploreEventActionExecutor : FragmentHolder<InjectableFragment> {
    fun handleEffect(
        effect: ExploreEffect.EventAction,
        emitter: TabSelectionListener
    ) {
        // Reads the holder's fragment once into a local so every branch in this call works on the
        // same instance.
        val fragment = fragment
        when (effect) {
            is ExploreEffect.EventAction.ShowEventDetails -> {
                // requireContext throws when the fragment is not attached, so this branch expects
                // an attached fragment when the effect arrives.
                fragment.startActivity(
                    InviteActivity.newIntent(
                        fragment.requireContext(), effect.option
                    )
                )
            }

            is ExploreEffect.EventAction.ValidateJoinEventRecurring -> fragment.validateApplyAllRecurringInvite(effect.recurring) {
                // Runs only when validateApplyAllRecurringInvite calls back; the callback's value
                // (it) goes between joined and position, so the emitted join carries the
                // recurring-series choice.
                val defaultJoinAction = EventAction.JoinEventAction(
                    effect.exploreType,
                    effect.eventId,
                    effect.eventKey,
                    effect.joined,
                    it,
                    effect.position
                )
                // Emits the join first and then asks HomeFragment to refresh with true.
                emitter.onTabSelected(defaultJoinAction)
                HomeFragment.requestRefresh(true)
            }

            is ExploreEffect.EventAction.ValidateInterestedEventRecurring -> fragment.validateApplyAllRecurringInvite(effect.recurring) {
                // Same flow as the join branch, but carries the interested flag instead of joined.
                val defaultInterestedAction = EventAction.InterestedAction(
                    effect.exploreType,
                    effect.eventId,
                    effect.eventKey,
                    effect.interested,
                    it,
                    effect.position
                )
                emitter.onTabSelected(defaultInterestedAction)
                HomeFragment.requestRefresh(true)
            }

            is ExploreEffect.EventAction.ShareEvent -> {
                // The fragment itself is passed as the sheet's listener, so share results go to
                // the fragment, not to the emitter; the sheet is tagged "SHARE_SHEET" in the child
                // manager.
                ShareSheet.forInvite(effect.eventId)
                    .showWithListener(fragment.childFragmentManager, "SHARE_SHEET", fragment)
            }

            is ExploreEffect.EventAction.ExploreEventMenu -> showInviteMenu(effect, emitter)
            is ExploreEffect.EventAction.ValidateEventReport -> showReportSheet(effect)
            is ExploreEffect.EventAction.EventReported -> onEventReported(effect)
            is ExploreEffect.EventAction.InviteMoreFriends -> showSelectFriends(effect)
            is ExploreEffect.EventAction.ValidateEventViewed -> emitIfResumed(effect, emitter)
        }
    }

    /**
     * Viewed events are emitted only while the fragment is resumed; an effect that arrives while
     * it is paused or stopped is dropped, not queued.
     */
    private fun emitIfResumed(
        it: ExploreEffect.EventAction.ValidateEventViewed,
        emitter: TabSelectionListener
    ) {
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

    private fun onEventReported(effect: ExploreEffect.EventAction.EventReported) {
        // The shortcut and refresh run before the activity check. The refresh still happens when
        // the fragment has no activity; the shortcut needs the fragment's context.
        fragment.context?.let { ShareShortcutHelper.INSTANCE.pushDmShortcut(it, effect.eventId) }
        HomeFragment.requestRefresh(true)
        // setResult(RESULT_OK) on the host activity reports the outcome to whatever started it;
        // both it and the toast are skipped when no activity is attached.
        fragment.activity?.let {
            it.setResult(Activity.RESULT_OK)
            val msg = fragment.getString(R.string.reported_event_message)
            it.showTextToast(msg, Toast.LENGTH_LONG)
        }
    }

    private fun showSelectFriends(it: ExploreEffect.EventAction.InviteMoreFriends) {
        // The keyboard is hidden before the picker opens; requireActivity throws if the fragment
        // is detached.
        DisplayUtils.hideKeyboard(fragment.requireActivity())
        SelectFriendsBottomDialog.factory.newInstance(it.eventId, it.eventKey)
            .show(
                fragment.childFragmentManager,
                "SelectFriendsBottomDialogFragment"
            )
    }

    private fun showInviteMenu(
        it: ExploreEffect.EventAction.ExploreEventMenu,
        emitter: TabSelectionListener
    ) {
        // The menu scope carries only the joined flag. The click callback captures this effect, so
        // the emitted EventMenuSelectedAction pairs the chosen item with this event's type, id,
        // key, position and title.
        val dialogSheet = InviteMenuBottomDialog.newInstance(
            EventViewModel.EventMenuScope.ExploreMenu(it.joined),
            onItemClicked = { item ->
                emitter.onTabSelected(
                    EventAction.EventMenuSelectedAction(
                        it.exploreType,
                        it.eventId,
                        it.eventKey,
                        it.position,
                        item,
                        it.eventTitle
                    )
                )
            }
        )
        // The sheet is tagged with the dialog's simple class name in the child fragment manager.
        fragment.showSheetForBaseFragment(
            dialogSheet,
            fragment.childFragmentManager,
            InviteMenuBottomDialog::class.java.simpleName
        )
    }

    private fun showReportSheet(it: ExploreEffect.EventAction.ValidateEventReport) {
        // Arguments follow the constructor's order: key, title, position, explore type, then id.
        val context = ReportContext.ReportEventContext.ReportExploreEvent(
            it.eventKey, it.eventTitle, it.position, it.exploreType, it.eventId
        )
        val reportSheet = ReportSheet.newInstance(context)
        fragment.showSheetForBaseFragment(
            reportSheet,
            fragment.childFragmentManager,
            ReportSheet.TAG
        )
    }
}
