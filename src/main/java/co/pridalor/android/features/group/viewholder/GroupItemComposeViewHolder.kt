package co.pridalor.android.features.group.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import co.pridalor.ui.compose.components.ComposeViewHolder
import co.pridalor.ui.compose.theme.IRLTheme
import com.pridalor.core.model.items.GroupItem
import com.pridalor.ui.widget.dataitem.suggestedGroupItemForGroupItem
import listeners.GroupItemListener

class GroupItemComposeViewHolder(
    composeView: ComposeView,
    val listener: GroupItemListener
) : ComposeViewHolder<GroupItem>(composeView) {
    @Composable
    override fun ViewHolder(item: GroupItem) {
        IRLTheme {
            // Listener flags are read on each Content call, so the row reflects their current
            // values.
            suggestedGroupItemForGroupItem(
                item = item,
                isCommunityUpdated = listener.isCommunityUpdated(),
                isCommunityFilterUpdated = listener.isCommunityFilterUpdated()
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: GroupItemListener): GroupItemComposeViewHolder {
            // Built from the parent's context but not added to it; RecyclerView attaches the view
            // itself.
            return GroupItemComposeViewHolder(ComposeView(parent.context), listener)
        }
    }

}
