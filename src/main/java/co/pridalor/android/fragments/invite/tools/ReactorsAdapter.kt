/*
 * Shows reactor rows, with new lists diffed off the main thread by AsyncListDiffer. Every row uses
 * one PersonViewHolder layout, bound with the EMOJI_REACTOR template and the current user's id,
 * and it forwards actions to the supplied listener.
 */
package co.pridalor.android.fragments.invite.tools

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.social.DataItem
import app.ui.PersonActionHandler

import com.pridalor.core.model.items.FriendItem
import com.pridalor.ui.viewholder.PersonViewHolder
import com.pridalor.ui.viewholder.bindFriend
import com.pridalor.uimodel.ActionTemplate

internal class ReactorsAdapter(
    private val currentUserId: Long,
    private val listener: PersonActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val differ = AsyncListDiffer<DataItem>(this, DIFF_CALLBACK)
    /**
     * Always reads the differ's current list, so positions and counts match what RecyclerView was
     * last told.
     */
    private val items: List<DataItem>
        get() = differ.currentList

    fun submitItems(items: List<DataItem>) {
        differ.submitList(items)
    }

    private fun getItem(position: Int): DataItem {
        return items[position]
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every submitted item must be a FriendItem, or this cast throws.
        val item = getItem(position) as FriendItem
        if (holder is PersonViewHolder) {
            holder.bindFriend(item, ActionTemplate.EMOJI_REACTOR, null, currentUserId)
        }
    }

    /**
     * There is only one view type, so viewType is ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PersonViewHolder.create(parent, listener)
    }

    override fun getItemCount(): Int = items.size

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<DataItem> = object : DiffUtil.ItemCallback<DataItem>() {
            // Identity is full equality, so an item whose fields change is treated as removed and
            // reinserted. isSameAs is only consulted for pairs that are already equal.
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
                return oldItem.isSameAs(newItem)
            }
        }
    }
}
