/*
 * Shows one invite as a selectable plan row in a RecyclerView. The companion create inflates it
 * without attaching it to the parent. bind copies the plan's title, image and feed date-time from
 * the item, together with the selection and position.
 */
package co.pridalor.android.features.selrolin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CellPlanBinding
import app.ui.items.InviteItem
import selrolin.ItemActionListener
import ui.common.setDebouncedClickListener

class ShareToPlanViewHolder(
    val binding: CellPlanBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun create(context: Context, parent: ViewGroup): ShareToPlanViewHolder {
            val binding = CellPlanBinding.inflate(LayoutInflater.from(context), parent, false)
            return ShareToPlanViewHolder(binding)
        }
    }

    fun bind(position: Int, item: InviteItem, listener: ItemActionListener) {
        binding.setItem(item)
        binding.setTitle(item.plan.title)
        binding.setSubtitle(item.getFeedDateTime())
        binding.setImageUrl(item.plan.imageUrl)
        binding.setSelected(item.isSelected)
        binding.setIndex(position)
        // A debounced tap shows the opposite of item.isSelected, then reports the bind-time
        // position, the item and its isSelected value to the listener.
        binding.root.setDebouncedClickListener {
            binding.setSelected(!item.isSelected)
            listener.onItemAction(position, item, item.isSelected)
        }
    }
}
