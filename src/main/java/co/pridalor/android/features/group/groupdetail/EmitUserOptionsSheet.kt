/*
 * Picks an options-sheet scope for a group member and emits it, with the friend's sheet title, as
 * an event on the view model's event flow.
 */
package co.pridalor.android.features.group.groupdetail

import app.directmessage.item.ChatItem2
import co.pridalor.android.features.options.user.UserOptionsScope
import com.pridalor.core.model.items.FriendItem

internal suspend fun GroupDetailViewModel.emitUserOptionsSheet(
    item: FriendItem,
    owner: Boolean,
    dm: ChatItem2
) {
    // App users and contacts get different scope types, each built from owner, false, the chat id
    // and the current permission state.
    val user = if (item.friend.isAppUser())
        UserOptionsScope.PeopleListUser(item, owner, false, dm.id, permissionState)
    else
        UserOptionsScope.PeopleListContact(item, owner, false, dm.id, permissionState)
    eventFlow.emit(GroupDetailViewModel.GroupDetailEvent.ShowUserOptionsSheet(user, item.friend.sheetTitle()))
}
