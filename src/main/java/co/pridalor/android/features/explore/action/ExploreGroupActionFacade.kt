/*
 * Turns group interactions from explore lists into actions, and turns those actions into UI
 * effects, analytics calls, join requests and report requests. handleInteraction maps each
 * GroupItem event to a matching GroupAction on an action collector. dispatchAction later takes
 * such an action and routes it by type. Joins are handed to JoinGroupProcessUseCase without
 * waiting for a result. Their outcomes reach the UI only through observeJoinUseCase, so a caller
 * must collect that alongside dispatching for loading, navigation, error and capacity effects to
 * appear.
 */
package co.pridalor.android.features.explore.action

import explore.analytics.ExploreAnalyticsTracker
import co.pridalor.android.R
import co.pridalor.android.features.explore.ExploreEffect
import co.pridalor.android.features.group.usecase.JoinGroupProcessUseCase
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.EntityParams
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.ExploreAnalyticsParams
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.repository.ReportRepository
import app.ui.lists.ExploreActionContract
import app.ui.lists.ExploreEffectContract
import app.social.EventInteraction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * Holds no mutable state of its own; every method works on the collector and analytics params
 * passed in, plus the four injected collaborators.
 */
class ExploreGroupActionFacade(
    private val reportRepository: ReportRepository,
    private val joinGroupProcessUseCase: JoinGroupProcessUseCase,
    private val groupRepository: GroupRepository,
    private val exploreAnalyticsTracker: ExploreAnalyticsTracker
) {
    /**
     * Handles an item interaction from group lists.
     * Returns `true` if the item was handled by this facade, `false` otherwise.
     */
    suspend fun handleInteraction(item: EventInteraction, collector: FlowCollector<ExploreActionContract>): Boolean =
        when (item) {
            is GroupItem.JoinGroup -> collector.emit(
                GroupAction.JoinGroupClick(
                    item.exploreType,
                    item.groupId,
                    item.groupKey,
                    item.joinStatus,
                    item.position
                )
            )
            is GroupItem.NavigateToGroup -> collector.emit(
                GroupAction.SeeGroupClick(
                    item.exploreType,
                    item.groupId,
                    item.groupKey,
                    item.position
                )
            )
            is GroupItem.ShareGroup -> collector.emit(
                GroupAction.ShareGroupClick(
                    item.exploreType,
                    item.groupId,
                    item.groupKey,
                    item.position
                )
            )
            is GroupItem.GroupMenu -> collector.emit(
                GroupAction.GroupMenuClick(
                    item.exploreType,
                    item.groupId,
                    item.groupKey,
                    item.position,
                    item.groupName,
                    item.joinStatus
                )
            )
            is GroupItem.GroupViewed -> collector.emit(
                GroupAction.GroupVisibleAction(
                    item.exploreType,
                    item.groupId,
                    item.groupKey,
                    item.position,
                    item.groupName
                )
            )
            else -> return false
        }.let { true }

    /**
     * Handles every GroupAction subtype; the action-specific helpers below emit effects on the
     * given collector and may suspend on repository calls.
     */
    suspend fun dispatchAction(
        action: GroupAction,
        collector: FlowCollector<ExploreEffectContract>,
        params: ExploreAnalyticsParams
    ) {
        // Mutates the caller's params object in place before routing, so every tracker call and
        // every effect that carries params below sees this action's exploreType and entity data.
        params.exploreType = action.exploreType
        // Built from the action's groupId, groupKey and position, which may differ from the
        // groupIdValue/groupKeyValue fields passed to the helpers below.
        params.entityParams = EntityParams(
            action.groupId,
            action.groupKey,
            action.position
        )
        when (action) {
            is GroupAction.JoinGroupClick -> {
                // Not suspending and emits nothing here; any loading, completion or error effect
                // for the join comes later from observeJoinUseCase.
                joinGroup(
                    action.groupIdValue,
                    action.joinStatus,
                    action.position,
                    params
                )
            }

            is GroupAction.SeeGroupClick -> {
                seeGroup(collector, action.groupIdValue, action.groupKeyValue, params)
            }

            is GroupAction.ShareGroupClick -> {
                shareGroup(collector, action.groupIdValue, action.groupKeyValue, params)
            }

            is GroupAction.GroupMenuSelectedAction -> {
                // A menu selection is resolved by the selected item's string resource id in
                // performAction.
                performAction(action, collector, params)
            }

            is GroupAction.GroupMenuClick -> {
                // Opening the menu only emits an effect carrying the group's name and join status;
                // nothing is tracked at this point.
                collector.emit(
                    ExploreEffect.GroupAction.GroupMenu(
                        action.groupIdValue,
                        action.groupKeyValue,
                        action.position,
                        action.exploreType,
                        action.groupName,
                        action.joinStatus
                    )
                )
            }

            is GroupAction.GroupReportAction -> {
                // The report runs only if the action carries a reason; see reportGroup.
                reportGroup(action, collector, params = params)
            }

            is GroupAction.GroupVisibleAction -> {
                // A visible group first goes back out as a validation effect; tracking happens
                // only once a GroupViewedAction arrives, in the branch below.
                collector.emit(
                    ExploreEffect.GroupAction.ValidateGroupViewedEffect(
                        action.groupIdValue,
                        action.groupKeyValue,
                        action.position,
                        action.exploreType,
                        action.groupName
                    )
                )
            }

            is GroupAction.GroupViewedAction -> {
                // The "Once" in the tracker call suggests deduplication lives inside the tracker,
                // since this facade keeps no record of viewed groups.
                exploreAnalyticsTracker.trackGroupViewOnce(params, action.groupName)
            }
        }
    }

    /**
     * Any selected id other than the three handled here falls through the when and does nothing.
     */
    private suspend fun performAction(
        action: GroupAction.GroupMenuSelectedAction,
        collector: FlowCollector<ExploreEffectContract>,
        params: ExploreAnalyticsParams
    ) {
        when (action.itemSelected.id) {
            R.string.invite_friends -> {
                collector.emit(
                    ExploreEffect.GroupAction.InviteMoreFriendsEffect(
                        action.groupIdValue,
                        action.groupKeyValue,
                        action.position,
                        action.exploreType
                    )
                )
            }
            // Report-and-block does not report directly; it emits a validation effect, and the
            // actual report arrives later as a GroupReportAction with a reason.
            R.string.report_and_block -> {
                collector.emit(
                    ExploreEffect.GroupAction.ValidateGroupReportEffect(
                        action.groupIdValue,
                        action.groupKeyValue,
                        action.position,
                        action.exploreType,
                        action.groupName
                    )
                )
            }
            // Shares the same path as a direct share click, so the share is tracked here too.
            R.string.share -> {
                shareGroup(collector, action.groupIdValue, action.groupKeyValue, params)
            }
        }
    }

    /**
     * The join status is reduced to a flag value passed to the use case: NONE gives 0, and any
     * other status gives 64.
     */
    private fun joinGroup(
        groupId: Long,
        status: JoinStatus,
        position: Int,
        params: ExploreAnalyticsParams
    ) {
        val joinFlags = if (status == JoinStatus.NONE) 0 else 64
        joinGroupProcessUseCase.publish(
            JoinGroupProcessUseCase.Params(
                groupId,
                position,
                joinFlags,
                params
            )
        )
    }

    private suspend fun reportGroup(
        it: GroupAction.GroupReportAction,
        collector: FlowCollector<ExploreEffectContract>,
        params: ExploreAnalyticsParams
    ) {
        // A missing reason returns before any effect is emitted, so no loading effect or refresh
        // is shown.
        val reasonId = it.reasonId ?: return
        // Emits the same loading effect the join flow uses, before the report request starts.
        collector.emit(ExploreEffect.LoadMore.INSTANCE)
        // Each resource the report flow emits is handled in turn; tracking and the reported effect
        // happen only on success.
        reportRepository.report(it.reportContext, reasonId)
            .collect { resource ->
                if (resource.isSuccess()) {
                    exploreAnalyticsTracker.trackGroupReport(params)
                    collector.emit(
                        ExploreEffect.GroupAction.GroupReportedEffect(
                            it.reportContext.groupId,
                            it.reportContext.groupKey,
                            it.position,
                            it.exploreType
                        )
                    )
                } else if (resource.isError()) {
                    // The error's message may be null, in which case ShowError receives null.
                    collector.emit(ExploreEffect.ShowError(resource.message?.message))
                }
                // Refresh is emitted for every resource from the flow, whether success, error or
                // neither, so a flow with several emissions refreshes several times.
                collector.emit(ExploreEffect.Refresh.INSTANCE)
            }
    }

    /**
     * Chooses the destination from the repository's group: JOINED opens details, and any other
     * status opens the modal with the analytics params.
     */
    private suspend fun seeGroup(
        collector: FlowCollector<ExploreEffectContract>,
        groupId: Long,
        groupKey: String,
        params: ExploreAnalyticsParams
    ) {
        // If the repository returns null, no navigation effect is emitted, but the click below is
        // still tracked.
        groupRepository.getIRLGroup(groupId)?.let { group ->
            if (group.toJoinStatus() == JoinStatus.JOINED) {
                collector.emit(
                    ExploreEffect.GroupAction.ShowGroupDetails(
                        groupId,
                        groupKey
                    )
                )
            } else {
                collector.emit(ExploreEffect.GroupAction.ShowGroupModal(groupId, groupKey, params))
            }
        }
        // Tracked after the lookup, so a lookup that suspends delays tracking, and a lookup that
        // fails skips it.
        exploreAnalyticsTracker.trackGroupClick(params)
    }

    private suspend fun shareGroup(
        collector: FlowCollector<ExploreEffectContract>,
        groupId: Long,
        groupKey: String,
        params: ExploreAnalyticsParams
    ) {
        // The effect is emitted before tracking, so the UI share starts even if tracking is slow.
        collector.emit(ExploreEffect.GroupAction.ShareGroup(groupId, groupKey))
        exploreAnalyticsTracker.trackGroupShare(params)
    }


    /**
     * Observes events from the join use case and translates them into [ExploreEffect] emissions.
     */
    suspend fun observeJoinUseCase(collector: FlowCollector<ExploreEffectContract>) {
        // collectLatest cancels handling of an event that is still suspended when the next one
        // arrives; for example, a seeGroup lookup in progress is dropped if a completion event
        // follows it quickly.
        joinGroupProcessUseCase.observe().collectLatest { event ->
            when (event) {
                is JoinGroupProcessUseCase.JoinProcessEvent.JoinProcessLoading -> {
                    collector.emit(ExploreEffect.LoadMore.INSTANCE)
                }

                is JoinGroupProcessUseCase.JoinProcessEvent.NavigateToGroup -> {
                    // Navigation after a join reuses seeGroup with the params the use case
                    // carried, so it re-checks join status and tracks a group click.
                    seeGroup(collector, event.groupId, event.groupKey, event.analyticsParams)
                }

                is JoinGroupProcessUseCase.JoinProcessEvent.JoinProcessCompleted -> {
                    // Completion only refreshes; any earlier loading effect is not otherwise
                    // cleared here.
                    collector.emit(ExploreEffect.Refresh.INSTANCE)
                }

                is JoinGroupProcessUseCase.JoinProcessEvent.JoinProcessError -> {
                    // Show error message
                    collector.emit(ExploreEffect.ShowError(event.reason))
                }

                is JoinGroupProcessUseCase.JoinProcessEvent.ShowGroupAtCapacity -> collector.emit(
                    ExploreEffect.GroupAction.ShowGroupAtCapacity(
                        event.groupId,
                        event.groupKey
                    )
                )
            }
        }
    }
}
