/*
 * Lists invite items in a RecyclerView through an AsyncListDiffer built on the base class's
 * dataHolder, creating every row as an ExplorePlanViewHolder sized to the tile dimensions. Binding
 * hands each InviteItem and the friend action listener to the holder. updateSelection changes an
 * invite's joinable flag in place and redraws that row.
 */
package app.explore.plan

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.features.explore.detail.viewholder.ExplorePlanViewHolder
import ui.common.ItemListAdapter
import app.ui.friends.FriendActionListener
import app.ui.items.InviteItem
import app.social.DataItem
import tiles.TileDimensions

class ExplorePlanAdapter(
    private val context: Context,
    private val listener: FriendActionListener
) : ItemListAdapter<DataItem, ExplorePlanViewHolder>() {

    /**
     * Created once with this adapter as its target, so list updates diffed against dataHolder are
     * dispatched to this adapter.
     */
    private val differ: AsyncListDiffer<DataItem> = AsyncListDiffer(this, dataHolder)

    override fun getDiffer(): AsyncListDiffer<DataItem> = differ

    fun updateSelection(position: Int, selected: Boolean) {
        // The stored item is mutated directly with no new list submitted, so notifyItemChanged is
        // what redraws it; items other than InviteItem are left untouched.
        getItem(position).let { item ->
            if (item is InviteItem) {
                item.isJoinable = selected
                notifyItemChanged(position)
            }
        }
    }

    override fun onBindViewHolder(holder: ExplorePlanViewHolder, position: Int) {
        // NO_POSITION is -1, which getItem could not resolve.
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        // Every item is cast to InviteItem, so any other DataItem type here throws
        // ClassCastException.
        holder.bindData(position, getItem(position) as InviteItem, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExplorePlanViewHolder {
        // Every view type gets the same holder kind, with tile width and height read again for
        // each new holder.
        return ExplorePlanViewHolder.create(
            context,
            parent,
            TileDimensions.getTileWidth(),
            TileDimensions.getTileHeight(),
            true
        )
    }
}
