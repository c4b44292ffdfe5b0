/*
 * Renders one paged list row as a Person when the row holds a FriendItem, reports each bound row
 * to onItemBound, and wires select callbacks that carry the row index.
 */
package co.pridalor.android.features.people.add

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pridalor.core.model.items.FriendItem
import app.social.DataItem

internal class RenderFriendItem(
    private val state: AddPeopleViewState,
    private val onItemBound: (index: Int, id: Long, item: Boolean) -> Unit,
    private val onFriendSelected: (index: Int, item: FriendItem) -> Unit,
    private val onContactIdSelected: (index: Int, id: Long) -> Unit,
) {
    @Composable
    fun renderFriendItem(scope: LazyItemScope, index: Int, item: DataItem?) {
        // Null placeholders and any other DataItem kind render nothing.
        if (item is FriendItem) {
            // This call sits in the composable body, so it runs on every composition of the row
            // and passes the friend id and the hidden flag each time.
            onItemBound(index, item.friend.id, item.isFriendHidden)
            // The row counts as invited if either item flag is set or if state.invited holds an
            // entry with the same friend id.
            Person(
                person = item,
                currentUserId = state.currentUserId,
                isInvited = item.invited || item.isInvited || state.invited.any { it.id == item.friend.id },
                onClick = remember(onFriendSelected, index) {
                    OnFriendSelected(onFriendSelected, index)::onFriendSelected
                },
                onContactIdSelected = remember(onContactIdSelected, index) {
                    OnContactIdSelected(onContactIdSelected, index)::onContactIdSelected
                },
            )
        }
    }
}
