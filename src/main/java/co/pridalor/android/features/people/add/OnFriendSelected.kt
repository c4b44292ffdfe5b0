/*
 * Captures a row index, so a callback that takes only a FriendItem can forward both the index and
 * the item to onSelect.
 */
package co.pridalor.android.features.people.add

import com.pridalor.core.model.items.FriendItem

internal class OnFriendSelected(
    private val onSelect: (index: Int, friend: FriendItem) -> Unit,
    private val index: Int,
) {
    fun onFriendSelected(it: FriendItem) {
        onSelect(index, it)
    }
}
