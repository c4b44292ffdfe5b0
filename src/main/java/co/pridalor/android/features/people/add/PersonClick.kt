/*
 * Binds one FriendItem, so a click handler that takes no arguments calls onClick with that item.
 */
package co.pridalor.android.features.people.add

import com.pridalor.core.model.items.FriendItem

internal class PersonClick(
    private val onClick: (FriendItem) -> Unit,
    private val item: FriendItem,
) {
    fun onPersonClick() {
        onClick(item)
    }
}
