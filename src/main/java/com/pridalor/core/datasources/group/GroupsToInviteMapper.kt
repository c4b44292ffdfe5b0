/*
 * Turns group-to-invite rows into IRL group items, one for each row, in the same order.
 */
package com.pridalor.core.datasources.group

import app.ui.items.IRLGroupItem
import app.user.db.GroupToInvite

private object GroupsToInviteMapper :
    (List<GroupToInvite>) -> List<IRLGroupItem> {
    override fun invoke(it: List<GroupToInvite>): List<IRLGroupItem> {
        // The names bind by component position, not by property name.
        return it.map { (group, isMember, isInvited) -> IRLGroupItem(group, isInvited, isMember) }
    }
}
