package invite

import app.ui.items.ActionItem
import app.ui.items.MetaDataItem
import com.pridalor.core.model.InviteDate
import com.pridalor.core.model.event.InviteLocation
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem

/**
 * What a person does on the rows of an event's metadata list (InviteMetadataAdapter); the event
 * screen (InviteFragment) carries it out. Written from the adapter's calls.
 */
interface InviteListener {
    fun onPersonClick(friend: FriendItem)
    fun onPersonMoreOptions(friend: FriendItem)
    fun onAddPeople()
    fun onClickAddPeople()
    fun onViewAllAttendees()
    fun onActionClicked(item: ActionItem)
    fun onInviteSwitchOn()
    fun onInviteSwitchOff()
    fun onShareClicked()
    fun onExpandSection()
    fun onLiveStreamChanged(isChecked: Boolean)
    fun onChatEnabledChanged(isChecked: Boolean)
    fun onMoreOptions()
    fun onEditMetaData(item: MetaDataItem)
    fun onGroupCreatorClicked(group: GroupItem)
    fun onLinkClicked(url: String)
    fun onOpenLocation(location: InviteLocation)
    fun onLongClickLocation(location: InviteLocation)
    fun onSettingSwitchChanged(position: Int, checked: Boolean)
    fun onDateTimeChanged(date: InviteDate)
    fun onSettingClicked(position: Int)
}
