package co.pridalor.android.features.group.groupdetail

import app.ui.common2.showScreen
import app.ui.common2.showSheet
import app.ui.common2.showSheetFromFragment
import app.ui.showFragmentToast
import co.pridalor.android.features.group.editgroup.EditGroupFragment
import co.pridalor.android.features.group.groupcapacity.GroupAtCapacitySheetFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailViewModel.GroupDetailEvent
import co.pridalor.android.features.profile.ProfileFriendOptionsBottomSheet

/**
 * FlowCollector that handles GroupDetailViewModel UI events.
 */
internal class UiEventCollector(
    private val fragment: GroupDetailFragment
) : kotlinx.coroutines.flow.FlowCollector<GroupDetailEvent> {
    /**
     * Each event maps to exactly one fragment call; none of them is sent back to the view model.
     */
    override suspend fun emit(value: GroupDetailEvent) {
        when (value) {
            is GroupDetailEvent.ShowUserOptionsSheet -> {
                val sheet = ProfileFriendOptionsBottomSheet.newInstance(value.scope, value.displayName)
                // This sheet goes through the child fragment manager, so it is owned by this
                // fragment; the capacity sheet below uses the default showSheet.
                fragment.showSheetFromFragment(sheet, fragment.childFragmentManager)
            }
            is GroupDetailEvent.ShowGroupAtCapacity -> {
                val sheet = GroupAtCapacitySheetFragment.newInstance(
                    groupId = value.groupId,
                    groupKey = value.groupKey
                )
                fragment.showSheet(sheet)
            }
            // DismissSheet shows the discard prompt rather than closing anything directly.
            GroupDetailEvent.DismissSheet -> fragment.showDiscard()
            GroupDetailEvent.CloseScreen -> fragment.navigateBack()
            // NavigateBack only refreshes the options menu; CloseScreen is the event that leaves
            // the screen.
            GroupDetailEvent.NavigateBack -> fragment.activity?.invalidateOptionsMenu()
            is GroupDetailEvent.ShowGroupOptionsSheet -> fragment.openOptionMenu(value)
            is GroupDetailEvent.ShowError -> fragment.showFragmentToast(value.message)
            is GroupDetailEvent.ShowDetailsScreen -> fragment.showDetails(
                value.item,
                value.shouldShowGroupDetails
            )
            GroupDetailEvent.Refresh -> fragment.reloadDetails()

            is GroupDetailEvent.GoToEditGroup -> fragment.showScreen(
                EditGroupFragment.newInstance(value.groupKey)
            )

            is GroupDetailEvent.ShowReportSheet -> {
                fragment.report(value.groupKey, value.groupName)
            }
        }
    }
}
