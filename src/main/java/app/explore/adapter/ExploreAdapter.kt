/*
 * Shows a mixed list of explore entries in a RecyclerView and picks one of five card layouts for
 * each entry. Callers hand whole lists to submitItems. The AsyncListDiffer compares each new list
 * with the current one away from the main thread, then reports inserts, moves and changes to this
 * adapter. Positions and counts are both read from differ.currentList. getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on the same integer codes, and most bind
 * branches cast the item to the type its code implies.
 */
package app.explore.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.core.DisplayUtils
import app.ui.adapters.ItemListViewHolder
import app.social.DataItem
import app.ui.friends.FriendActionListener
import app.ui.friends.MemberViewHolder2
import app.ui.friends.OnItemActionListener
import app.ui.items.EmptyPlaceholderItem
import app.ui.items.IRLGroupItem
import app.ui.items.InviteItem
import app.ui.items.LoadMorePlaceholder
import app.ui.items.ViewAllItem
import co.pridalor.android.features.explore.detail.viewholder.ExploreGroupViewHolder
import co.pridalor.android.features.explore.detail.viewholder.ExplorePlanViewHolder
import com.pridalor.core.model.explore.LegacyExploreSection
import explore.ui.ExploreSectionViewHolder

class ExploreAdapter(
    private val context: Context,
    private val onClickExplorePlanListener: FriendActionListener,
    private val groupListener: OnItemActionListener?,
    private val onClickSectionListener: ((LegacyExploreSection) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set while the adapter is attached and cleared again on detach.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Card width is 70% of the screen width, truncated; on a 1080 px wide screen this gives 756.
     */
    private val cardWidth = (DisplayUtils.getScreenWidth() * 0.7).toInt()
    /**
     * Keeps a 1.9:1 aspect ratio; for a width of 756, 756 / 1.9 = 397.9, which truncates to 397.
     */
    private val cardHeight = (cardWidth / 1.9).toInt()

    /**
     * Holds the list being shown and sends diff results straight to this adapter's notify methods.
     */
    private val differ = AsyncListDiffer(this, ExploreItemDiffCallback())

    private class ExploreItemDiffCallback : DiffUtil.ItemCallback<DataItem>() {
        // Identity is plain equality, so an item that is not equal to its old version is treated
        // as a remove plus an insert rather than a change.
        override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem == newItem
        }

        // Only called for pairs that passed areItemsTheSame; a false result makes the row rebind.
        override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
            return oldItem.isSameAs(newItem)
        }
    }

    /**
     * Reached only from the section branch of onBindViewHolder, after the item has been checked to
     * be a ViewAllItem wrapping a LegacyExploreSection, so both casts hold there. If no section
     * listener was given, a click does nothing.
     */
    private fun onItemClick(adapter: ExploreAdapter, item: DataItem, view: View) {
        adapter.onClickSectionListener?.invoke((item as ViewAllItem).any as LegacyExploreSection)
    }

    override fun getItemViewType(position: Int): Int {
        // Codes 1 to 4 map to the placeholder, group and section classes; every other item gets 0.
        // Code 0 becomes an ExplorePlanViewHolder, whose bind casts the item to InviteItem, so any
        // item that falls through to 0 must be an InviteItem.
        return when (getItem(position)) {
            is ViewAllItem -> 1
            is LoadMorePlaceholder -> 2
            is IRLGroupItem -> 3
            is EmptyPlaceholderItem -> 4
            else -> 0
        }
    }

    /**
     * The diff runs asynchronously, so getItemCount may still report the old size right after this
     * returns. AsyncListDiffer ignores a list that is the same instance it already holds, so pass
     * a new list to trigger an update.
     */
    fun submitItems(items: List<DataItem>) {
        differ.submitList(items)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Branches on the holder class rather than the view type. Each holder class pairs with the
        // item class its view type was chosen from.
        if (holder is ExplorePlanViewHolder) {
            holder.bindData(
                position = position, plan = item as InviteItem,
                listener = onClickExplorePlanListener
            )

        } else  if (holder is ExploreGroupViewHolder) {
            holder.bindData(
                position = position, item = item as IRLGroupItem,
                itemActionListener = groupListener
            )
        } else if (holder is ItemListViewHolder) {
            holder.bind(item as EmptyPlaceholderItem)
        } else if (holder is ExploreSectionViewHolder) {
            // A section holder is bound only when it wraps a LegacyExploreSection; for any other
            // payload nothing is bound.
            if(item is ViewAllItem) {
                if (item.any is LegacyExploreSection) {
                    holder.bind(item.any as LegacyExploreSection)
                    // The click listener is set again on every bind, so it always refers to the
                    // item currently at this row.
                    holder.itemView.setOnClickListener { view ->
                        onItemClick(this, item, view)
                    }
                }
            }
        }
    }

    companion object {}

    /**
     * viewType values here mirror getItemViewType. Cards that take a size receive the precomputed
     * cardWidth, and all of them except the section card also receive cardHeight.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                ExploreSectionViewHolder.Companion.create(context, parent, cardWidth)
            }
            2 -> {
                MemberViewHolder2.Companion.create(context, parent, cardWidth, cardHeight, false)
            }
            3 -> {
                ExploreGroupViewHolder.create(
                    context = context,
                    parent = parent,
                    groupImageWidth = cardWidth,
                    groupImageHeight = cardHeight,
                    isOverviewCard = false
                )
            }
            4 -> ItemListViewHolder.Companion.create(context, parent)
            else -> {
                ExplorePlanViewHolder.create(
                    context = context,
                    parent = parent,
                    width = cardWidth,
                    height = cardHeight,
                    highlighted = false
                )
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Reads the differ's list so the count matches what getItem indexes into.
     */
    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    private fun getItem(position: Int): DataItem {
        return differ.currentList[position]
    }
}
