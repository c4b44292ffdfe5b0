/*
 * Sends each about tab action collected from a flow to one method on the given view model, passing
 * on the action's own fields such as group id, key, join status or invite count. The collector
 * keeps no state of its own. Each emitted action triggers exactly one model call.
 */
package co.pridalor.android.features.abouttab

import kotlinx.coroutines.flow.FlowCollector

private class EventCollector(
    private val model: AboutTabViewModel
) : FlowCollector<AboutTabViewModel.AboutTabAction> {

    /**
     * Actions that carry data are matched with is checks, while the object actions are matched by
     * equality. The result of this function is whatever the chosen model call returns.
     */
    override suspend fun emit(value: AboutTabViewModel.AboutTabAction) = when (value) {
        is AboutTabViewModel.AboutTabAction.OnStart -> model.reloadGroupOf(value.groupId)
        is AboutTabViewModel.AboutTabAction.OnShareGroupCompleted -> model.onShareGroupCompletedOf(value.shareDestination)
        is AboutTabViewModel.AboutTabAction.MemberMoreOptionsClick -> model.onMemberMoreOptionsClickOf(value.member)
        AboutTabViewModel.AboutTabAction.OnBackClick -> model.onMembersClickOf()

        is AboutTabViewModel.AboutTabAction.RelatedGroupSelected -> {
            model.onRelatedGroupSelectOf(value.groupId, value.groupKey)
        }

        AboutTabViewModel.AboutTabAction.OnEditGroupClick -> model.onReadMoreClickOf()
        AboutTabViewModel.AboutTabAction.OnInviteClick -> model.refreshMembersOf()
        is AboutTabViewModel.AboutTabAction.JoinRelatedGroupClick -> {
            model.joinGroupOf(value.groupId, value.groupKey, value.joinStatus)
        }

        is AboutTabViewModel.AboutTabAction.OnInvitePeopleCompleted -> {
            model.onInvitePeopleCompletedOf(value.totalInvitedPeople)
        }

        AboutTabViewModel.AboutTabAction.OnRefresh -> model.onPendingRequestClickOf()
        AboutTabViewModel.AboutTabAction.OnRetry -> model.onSeeAllNordaNexClickOf()
    }
}
