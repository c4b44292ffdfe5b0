/*
 * Turns each group-related one-shot effect from the Explore screen into a UI step on the held
 * fragment: navigating to group details, showing a detail, capacity, share, menu, add-people or
 * report sheet, or handling a finished report. handleEffect is the single entry point and
 * dispatches by effect subtype, partly to private helpers. User choices flow back as GroupAction
 * values through the TabSelectionListener passed with the effect. Viewed effects are emitted only
 * while the fragment is resumed, and menu picks only while it is still added.
 */
package co.pridalor.android.features.explore.action

import android.app.Activity
import co.pridalor.android.R
import co.pridalor.android.features.explore.ExploreEffect
import co.pridalor.android.features.explore.detail.GroupMenuBottomDialog
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailScope
import co.pridalor.android.features.home.HomeFragment
import co.pridalor.android.features.onboarding.joingroup.GroupDetailBottomSheet
import co.pridalor.android.features.people.add.AddPeopleBottomSheet
import co.pridalor.android.features.report.ReportSheet
import co.pridalor.android.features.sharing.ShareSheet
import com.pridalor.core.model.report.ReportContext
import com.pridalor.ui.adapter.BasicSheetItem
import com.pridalor.ui.fragment.InjectableFragment
import app.ui.common2.goToFragment
import app.ui.common2.showSheetForBaseFragment
import fragments.FragmentHolder
import app.ui.lists.TabSelectionListener
import notifications.ShareShortcutHelper
import app.ui.showTextToast
import android.widget.Toast

/**
 * Executes one-shot group effects into the right Fragment UI action.
 * Launches activities, shows sheets, and forwards result back to [TabSelectionListener].
 */
interface ExploreGroupActionExecutor : FragmentHolder<InjectableFragment> {
    fun handleEffect(effect: ExploreEffect.GroupAction, emitter: TabSelectionListener) {

        // Reads the holder's fragment once so all branches in this call use the same instance.
        val fragment = fragment
        when (effect) {

            is ExploreEffect.GroupAction.ShowGroupDetails -> {
                // Opens the full detail screen (newGroupInstance takes no from-Explore flag).
                // ShowGroupModal below shows a sheet instead.
                val detailsFragment = GroupDetailFragment.newGroupInstance(effect.groupId)
                // Replaces the current screen through goToFragment rather than opening a sheet.
                fragment.goToFragment(detailsFragment)
            }

            is ExploreEffect.GroupAction.ShowGroupModal -> {
                // Shown outside the onboarding flow. analyticsParams is passed by position after the
                // named arguments.
                val bottomSheet = GroupDetailBottomSheet.newInstance(
                    groupId = effect.groupId,
                    groupKey = effect.groupKey,
                    onboardingFlow = false,
                    effect.analyticsParams
                )
                // The sheet goes into the child fragment manager, tagged with its simple class
                // name.
                fragment.showSheetForBaseFragment(
                    bottomSheet,
                    fragment.childFragmentManager,
                    GroupDetailBottomSheet::class.java.simpleName
                )
            }

            is ExploreEffect.GroupAction.ShowGroupAtCapacity -> {
                val dialog = GroupAtCapacitySheetFragment.newInstance(effect.groupId, effect.groupKey)
                // Uses the short showSheetForBaseFragment call with no explicit manager or tag,
                // unlike the other sheets here.
                fragment.showSheetForBaseFragment(dialog)
            }

            is ExploreEffect.GroupAction.ShareGroup -> {
                // Passes false as forGroup's second argument. The fragment is the share listener,
                // so results go to it and not to the emitter.
                ShareSheet.forGroup(effect.groupId, false)
                    .showWithListener(fragment.childFragmentManager, "SHARE_SHEET", fragment)
            }

            is ExploreEffect.GroupAction.GroupMenu -> showGroupMenu(effect, emitter)
            is ExploreEffect.GroupAction.InviteMoreFriendsEffect -> showAddPeople(effect)
            is ExploreEffect.GroupAction.GroupReportedEffect -> onGroupReported(effect)
            is ExploreEffect.GroupAction.ValidateGroupReportEffect -> showReportSheet(effect)
            is ExploreEffect.GroupAction.ValidateGroupViewedEffect -> emitIfResumed(effect, emitter)
        }
    }

    /**
     * A viewed effect that arrives while the fragment is not resumed is dropped; nothing is
     * retried later.
     */
    private fun emitIfResumed(
        effect: ExploreEffect.GroupAction.ValidateGroupViewedEffect,
        emitter: TabSelectionListener
    ) {
        if (fragment.isResumed) {
            emitter.onTabSelected(
                GroupAction.GroupViewedAction(
                    effect.exploreType,
                    effect.groupId,
                    effect.groupKey,
                    effect.position,
                    effect.groupName
                )
            )
        }
    }

    private fun onGroupReported(groupReportedAction: ExploreEffect.GroupAction.GroupReportedEffect) {
        // Runs before the activity check. The shortcut is skipped when the fragment has no
        // context.
        fragment.context?.let { ctx ->
            ShareShortcutHelper.INSTANCE.pushGroupShortcut(
                ctx,
                groupReportedAction.groupId
            )
        }
        // The refresh runs whether or not an activity is attached; only setResult(RESULT_OK) and
        // the toast depend on one.
        HomeFragment.requestRefresh(true)
        fragment.activity?.let {
            it.setResult(Activity.RESULT_OK)
            val msg = fragment.getString(R.string.reported_group_message)
            it.showTextToast(msg, Toast.LENGTH_LONG)
        }
    }

    private fun showGroupMenu(
        groupMenuAction: ExploreEffect.GroupAction.GroupMenu,
        emitter: TabSelectionListener
    ) {
        // Captured in a local so the click lambda later checks isAdded on this same fragment
        // instance.
        val fragment = fragment
        val onGroupMenuSelected: (BasicSheetItem) -> Unit = {
            if (fragment.isAdded) {
                emitter.onTabSelected(
                    GroupAction.GroupMenuSelectedAction(
                        groupMenuAction.exploreType,
                        groupMenuAction.groupId,
                        groupMenuAction.groupKey,
                        groupMenuAction.position,
                        it,
                        groupMenuAction.groupName
                    )
                )
            }
        }
        // 0 and null are passed by position around the named scope; the scope carries only the
        // group id and join status.
        fragment.showSheetForBaseFragment(
            GroupMenuBottomDialog.newInstance(
                0,
                scope = GroupDetailScope.ExploreScope(
                    groupMenuAction.groupId,
                    groupMenuAction.joinStatus
                ),
                null,
                onItemClicked = onGroupMenuSelected
            ),
            fragment.childFragmentManager,
            GroupMenuBottomDialog::class.java.simpleName
        )
    }

    private fun showReportSheet(effect: ExploreEffect.GroupAction.ValidateGroupReportEffect) {
        // Arguments follow the constructor's order: key, name, position, explore type, then id.
        val context = ReportContext.ReportGroupContext.ReportExploreGroup(
            effect.groupKey,
            effect.groupName,
            effect.position,
            effect.exploreType,
            effect.groupId
        )
        val reportSheet = ReportSheet.newInstance(context)
        fragment.showSheetForBaseFragment(
            reportSheet,
            fragment.childFragmentManager,
            ReportSheet.TAG
        )
    }

    private fun showAddPeople(effect: ExploreEffect.GroupAction.InviteMoreFriendsEffect) {
        // The add-people sheet gets only the group id, and it is tagged with its simple class
        // name.
        fragment.showSheetForBaseFragment(
            AddPeopleBottomSheet.newInstance(effect.groupId),
            fragment.childFragmentManager,
            AddPeopleBottomSheet::class.java.simpleName
        )
    }
}
