package co.pridalor.android.features.explore.action

import explore.analytics.ExploreAnalyticsTracker
import co.pridalor.android.R
import co.pridalor.android.features.explore.ExploreAction2
import co.pridalor.android.features.group.usecase.JoinGroupProcessUseCase
import co.pridalor.android.network.repositories.GroupRepository
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.EntityParams
import com.pridalor.core.analytics.explore.ExploreAnalyticsEvents.ExploreAnalyticsParams
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.repository.ReportRepository
import app.ui.lists.ExploreActionContract
import contract.ExploreEffectContract
import app.social.EventInteraction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * This class turns group list interactions into GroupAction values. It then dispatches those
 * actions into UI effects, analytics calls, and join or report requests.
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
                    exploreType = item.exploreType,
                    groupId = item.groupId,
                    groupKey = item.groupKey,
                    joinStatus = item.joinStatus,
                    position = item.position
                )
            )
            is GroupItem.NavigateToGroup -> collector.emit(
                GroupAction.SeeGroupClick(
                    exploreType = item.exploreType,
                    groupId = item.groupId,
                    groupKey = item.groupKey,
                    position = item.position
                )
            )
            is GroupItem.ShareGroup -> collector.emit(
                GroupAction.ShareGroupClick(
                    exploreType = item.exploreType,
                    groupId = item.groupId,
                    groupKey = item.groupKey,
                    position = item.position
                )
            )
            is GroupItem.GroupMenu -> collector.emit(
                GroupAction.GroupMenuClick(
                    exploreType = item.exploreType,
                    groupId = item.groupId,
                    groupKey = item.groupKey,
                    position = item.position,
                    groupName = item.groupName,
                    joinStatus = item.joinStatus
                )
            )
            is GroupItem.GroupViewed -> collector.emit(
                GroupAction.GroupVisibleAction(
                    exploreType = item.exploreType,
                    groupId = item.groupId,
                    groupKey = item.groupKey,
                    position = item.position,
                    groupName = item.groupName
                )
            )
            else -> return false
        }.let { true }

    suspend fun dispatchAction(
        action: GroupAction,
        collector: FlowCollector<ExploreEffectContract>,
        params: ExploreAnalyticsParams
    ) {
        // These assignments change the caller's params object. Every branch below, and every
        // tracker call, sees this action's explore type and group id, key and position.
        params.exploreType = action.exploreType
        params.group = EntityParams(
            id = action.groupId,
            key = action.groupKey,
            position = action.position
        )
        when (action) {
            is GroupAction.JoinGroupClick -> {
                // Nothing is sent to the collector here. Loading, completion and errors from the
                // join arrive through observeJoinUseCase.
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
                performAction(action, collector, params)
            }

            is GroupAction.GroupMenuClick -> {
                // The menu effect carries the join status and name, so the menu can be built
                // without another lookup.
                collector.emit(
                    ExploreAction2.GroupAction.GroupMenu(
                        groupIdValue = action.groupIdValue,
                        groupKeyValue = action.groupKeyValue,
                        position = action.position,
                        exploreType = action.exploreType,
                        groupName = action.groupName,
                        joinStatus = action.joinStatus
                    )
                )
            }

            is GroupAction.GroupReportAction -> {
                reportGroup(action, collector, params = params)
            }

            is GroupAction.GroupVisibleAction -> {
                // A visible group only asks for validation here. The view is tracked later, when
                // GroupViewedAction comes back.
                collector.emit(
                    ExploreAction2.GroupAction.ValidateGroupViewedEffect(
                        action.groupIdValue,
                        action.groupKeyValue,
                        action.position,
                        action.exploreType,
                        action.groupName
                    )
                )
            }

            is GroupAction.GroupViewedAction -> {
                exploreAnalyticsTracker.trackGroupViewOnce(params, action.groupName)
            }
        }
    }

    private suspend fun performAction(
        action: GroupAction.GroupMenuSelectedAction,
        collector: FlowCollector<ExploreEffectContract>,
        params: ExploreAnalyticsParams
    ) {
        // Menu items are matched by their title string resource. A title not listed here does
        // nothing.
        when (action.itemSelected.titleRes) {
            R.string.invite_friends -> {
                collector.emit(
                    ExploreAction2.GroupAction.InviteMoreFriendsEffect(
                        action.groupIdValue,
                        action.groupKeyValue,
                        action.position,
                        action.exploreType
                    )
                )
            }
            R.string.report_and_block -> {
                collector.emit(
                    ExploreAction2.GroupAction.ValidateGroupReportEffect(
                        action.groupIdValue,
                        action.groupKeyValue,
                        action.position,
                        action.exploreType,
                        action.groupName
                    )
                )
            }
            // This is the same path as ShareGroupClick, so sharing from the menu is tracked in the
            // same way.
            R.string.share -> {
                shareGroup(collector, action.groupIdValue, action.groupKeyValue, params)
            }
        }
    }

    /**
     * This is not a suspend function, so it returns without waiting for the join to finish.
     */
    private fun joinGroup(
        groupId: Long,
        status: JoinStatus,
        position: Int,
        params: ExploreAnalyticsParams
    ) {
        // A status of NONE gives 0 flags and every other status gives 64. The flags go to the join
        // use case with the group id and position.
        val joinFlags = if (status == JoinStatus.NONE) 0 else 64
        joinGroupProcessUseCase.join(
            JoinGroupProcessUseCase.JoinParams(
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
        // A null reason ends the report with no effect at all, not even the loading effect.
        val reasonId = it.reasonId ?: return
        // The loading effect is sent before the report request starts.
        collector.emit(ExploreAction2.LoadMore.INSTANCE)
        reportRepository.reportGroup(it.reportContext, reasonId)
            .collect { resource ->
                if (resource.isSuccess()) {
                    exploreAnalyticsTracker.trackGroupReport(params)
                    collector.emit(
                        ExploreAction2.GroupAction.GroupReportedEffect(
                            it.reportContext.targetId,
                            it.reportContext.targetKey,
                            it.position,
                            it.exploreType
                        )
                    )
                } else if (resource.isError()) {
                    // A null error message is passed on as-is.
                    collector.emit(ExploreAction2.ShowError(resource.error?.message))
                }
                // Refresh is sent after every resource the report flow emits, including ones that
                // are neither success nor error. A flow that emits several states therefore
                // refreshes several times.
                collector.emit(ExploreAction2.Refresh.INSTANCE)
            }
    }

    private suspend fun seeGroup(
        collector: FlowCollector<ExploreEffectContract>,
        groupId: Long,
        groupKey: String,
        params: ExploreAnalyticsParams
    ) {
        // When the group lookup returns null, no navigation effect is sent. The click is still
        // tracked below.
        groupRepository.getIRLGroup(groupId)?.let { group ->
            if (group.toJoinStatus() == JoinStatus.JOINED) {
                collector.emit(
                    ExploreAction2.GroupAction.ShowGroupDetails(
                        groupId,
                        groupKey
                    )
                )
            } else {
                collector.emit(ExploreAction2.GroupAction.ShowGroupModal(groupId, groupKey, params))
            }
        }
        // Tracking runs after the navigation effect, whichever branch was taken.
        exploreAnalyticsTracker.trackGroupClick(params)
    }

    private suspend fun shareGroup(
        collector: FlowCollector<ExploreEffectContract>,
        groupId: Long,
        groupKey: String,
        params: ExploreAnalyticsParams
    ) {
        // The share effect is sent before tracking. If the emit throws, the share is not tracked.
        collector.emit(ExploreAction2.GroupAction.ShareGroup(groupId, groupKey))
        exploreAnalyticsTracker.trackGroupShare(params)
    }


    /**
     * Observes events from the join use case and translates them into [ExploreAction2] emissions.
     */
    suspend fun observeJoinUseCase(collector: FlowCollector<ExploreEffectContract>) {
        // collectLatest cancels the handling of an event when a newer one arrives. A group lookup
        // still running for NavigateToGroup can be dropped by a later event.
        joinGroupProcessUseCase.events.collectLatest { event ->
            when (event) {
                is JoinGroupProcessUseCase.JoinProcessEvent.JoinLoading -> {
                    collector.emit(ExploreAction2.LoadMore.INSTANCE)
                }

                is JoinGroupProcessUseCase.JoinProcessEvent.NavigateToGroup -> {
                    // This reuses seeGroup, so navigating after a join checks membership again and
                    // also tracks a group click.
                    seeGroup(collector, event.groupId, event.groupKey, event.analyticsParams)
                }

                is JoinGroupProcessUseCase.JoinProcessEvent.JoinCompleted -> {
                    collector.emit(ExploreAction2.Refresh.INSTANCE)
                }

                is JoinGroupProcessUseCase.JoinProcessEvent.JoinError -> {
                    // Show error message
                    collector.emit(ExploreAction2.ShowError(event.reason))
                }

                is JoinGroupProcessUseCase.JoinProcessEvent.ShowGroupAtCapacity -> collector.emit(
                    ExploreAction2.GroupAction.ShowGroupAtCapacity(
                        event.groupId,
                        event.groupKey
                    )
                )
            }
        }
    }
}
