/*
 * RecyclerView adapter for a mixed list of permission rows and title rows, with items held in an
 * AsyncListDiffer. Each position's item type picks view type 0 or 2, and onCreateViewHolder maps 0
 * to a PermissionViewHolder and any other type to a title holder. Toggle taps on permission rows
 * are sent to the ResultCallback with the row's position, the permission name and the new checked
 * state. notifyPermissionChanged lets callers refresh one permission row with a given checked
 * state.
 */
package co.pridalor.android.permission.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.permission.domain.entities.PermissionItem
import co.pridalor.android.permission.ui.adapter.viewholder.PermissionViewHolder
import ui.common.ItemListAdapter
import app.ui.adapters.SectionHeaderViewHolder as TitleViewHolder
import app.ui.items.HeaderItem
import app.social.DataItem
import resultcallbacks.ResultCallback

class PermissionAdapter(
    private val context: Context,
    private val listener: ResultCallback
) : ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {
    
    companion object {}
    
    /**
     * The differ is built with this adapter and the item callback from getDataHolder(), so diff
     * results are dispatched to this adapter.
     */
    private val differ = AsyncListDiffer<DataItem>(this, getDataHolder())
    override fun getDiffer() = differ
    
    // 0 = permission row, 2 = title row
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is PermissionItem -> 0
        else -> 2
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is PermissionViewHolder -> {
                // The callback reports the holder's current position, not the one captured at
                // bind time.
                holder.bind(item as PermissionItem) { permissionItem, isChecked ->
                    val currentPosition = holder.adapterPosition
                    // A holder that has been removed, or is waiting for layout, reports
                    // NO_POSITION; a tap in that state is dropped instead of being reported with
                    // an invalid index.
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        listener.onResult(currentPosition, permissionItem.name, isChecked)
                    }
                }
            }
            is TitleViewHolder -> {
                // The safe cast means any item that is neither a PermissionItem nor a HeaderItem
                // leaves the title holder unbound.
                val headerItem = item as? HeaderItem
                headerItem?.let {
                    holder.bind(it)
                }
            }
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> PermissionViewHolder.create(context, parent)
            else -> TitleViewHolder.Companion.create(context, parent)
        }
    }
    
    /**
     * Re-binds the permission item at [position] with the given checked state, passed as payload.
     */
    fun notifyPermissionChanged(position: Int, checked: Boolean = true) {
        val item = getItem(position)
        // Positions holding a title or another non-permission item are ignored.
        if (item is PermissionItem) {
            notifyItemChanged(position, PermissionItem.copyWithDefaults(item, null, checked, 0, false, 1 or 4 or 8, null))
        }
    }
}
