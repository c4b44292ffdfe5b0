/*
 * Produces changed or new list items: withChecked copies an item with its checked or added flag
 * set, and toSuggestedItems wraps plain strings as items.
 */
package app.chat.model

import app.social.DataItem
import app.ui.items.InviteItem
import app.ui.items.OrganizationItem
import app.ui.items.SuggestedDataItem
import com.pridalor.core.model.items.FriendItem
import com.pridalor.core.model.items.GroupItem

object ItemConverter {

    /**
     * Any type other than the four listed comes back as the same instance, unchanged, so its
     * checked state stays as it was.
     */
    fun withChecked(item: DataItem, checked: Boolean): DataItem = when (item) {
        // Only the checked flag is supplied explicitly. The remaining fields follow the trailing
        // mask argument.
        is FriendItem -> FriendItem.`copyOf$default`(item, null, checked, false, false, false, null, null, 0, 253, null)
        is GroupItem -> item.copy(isAdded = checked)
        is OrganizationItem -> item.copy(item.organization, item.user, checked, item.subName)
        is InviteItem -> InviteItem.`copyWith$default`(item, 0L, null, null, 0, null, null, null, null, null, checked, false, null, 0, null, false, false, 65023, null)
        else -> item
    }

    /**
     * Keeps the input order, one item per string, and an empty list gives an empty list.
     */
    fun toSuggestedItems(suggested: List<String>): List<DataItem> = suggested.map { SuggestedDataItem(it) }
}
