/*
 * Shows one group or direct-message entry as a RecyclerView row and reports taps on it. The
 * companion create inflates the row without attaching it to the parent. bind then fills the
 * binding from the item and installs a debounced click handler that flips the row's shown
 * selection and calls the listener.
 */
package co.pridalor.android.features.selrolin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.UserUtilsKt.isOrganizationOnboarding
import co.pridalor.android.R
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.user.current.CurrentUser
import com.pridalor.ui.databinding.setVisibleOrGone
import com.pridalor.ui.extentions.setVisible
import app.databinding.CellGroupBinding
import app.directmessage.item.DirectMessageItem
import selrolin.ItemActionListener
import app.social.DataItem
import ui.common.setDebouncedClickListener

class ShareToGroupViewHolder(
    private val context: Context,
    private val currentUser: CurrentUser?,
    val binding: CellGroupBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(context: Context, user: CurrentUser?, parent: ViewGroup): ShareToGroupViewHolder {
            val binding = CellGroupBinding.inflate(LayoutInflater.from(context), parent, false)
            return ShareToGroupViewHolder(context, user, binding)
        }
    }

    fun bind(position: Int, item: DataItem, listener: ItemActionListener) {
        binding.setType(position)
        binding.setGroup(item)
        binding.setSelected(item.isSelected)
        if (item is GroupItem) {
            binding.setTitle(item.name)
            // With zero upcoming invites the fixed no_upcoming_events text is shown. Otherwise the
            // count picks the plural form and is also the format argument, so 3 invites give the
            // plural string for quantity 3 filled with 3.
            binding.setSubtitle(if(item.upcomingInvites.size == 0) context.getString(R.string.no_upcoming_events) else context.resources.getQuantityString(
                R.plurals.upcoming_events_plural,
                item.upcomingInvites.size,
                item.upcomingInvites.size
            ))
            // The check icon shows only for groups with a positive organizationId while
            // isOrganizationOnboarding holds for the current user. Otherwise it is gone.
            binding.checkIcon.setVisibleOrGone(item.organizationId > 0 && isOrganizationOnboarding(currentUser))
        } else if (item is DirectMessageItem) {
            binding.setTitle(item.name)
            binding.setSubtitle(item.friends.firstOrNull()?.userName)
            // Items of any other DataItem type skip both branches and keep whatever title,
            // subtitle and icon state the binding already held.
            binding.checkIcon.setVisible(false)
        }

        // The lambda captures the position given at bind time, and the listener gets
        // item.isSelected, which this handler does not change.
        binding.root.setDebouncedClickListener {
            binding.setSelected(!item.isSelected)

            listener.onItemAction(position,  item, item.isSelected)
        }
    }
}
