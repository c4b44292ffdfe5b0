/*
 * Shows a GroupItem as a Compose-drawn RecyclerView row. The companion's create builds a new
 * ComposeView from the parent's context and pairs it with the listener. For each bound item,
 * ViewHolder draws the suggested-group row inside IRLTheme, wired to that listener's callbacks.
 */
package co.pridalor.android.features.group.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.widget.dataitem.SuggestedGroupItem
import listeners.GroupItemListener

class GroupItemComposeViewHolder(
    composeView: ComposeView,
    val listener: GroupItemListener
) : ComposeViewHolder<GroupItem>(composeView) {
    @Composable
    override fun ViewHolder(item: GroupItem) {
        IRLTheme {
            // The row's taps go to the listener's group and join callbacks.
            SuggestedGroupItem(
                group = item,
                onGoToGroup = listener.onGoToGroup,
                onJoinGroup = listener.onJoinGroup
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: GroupItemListener): GroupItemComposeViewHolder {
            // Only the parent's context is used here; the ComposeView is not added to the parent
            // by this call.
            return GroupItemComposeViewHolder(ComposeView(parent.context), listener)
        }
    }

}
