/*
 * Shows a mixed list of groups, suggested groups, title strings, a load-more row and a retry row.
 * Lists from submitList are diffed in the background by an AsyncListDiffer, and all position
 * lookups read its current list. getItemViewType maps each item's class to a code,
 * onCreateViewHolder maps the code to a holder, and onBindViewHolder matches the holder back to
 * its item.
 */
package co.pridalor.android.features.group

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.group2.GroupActionListener
import app.social.DataItem
import app.ui.adapters.TitleTextViewHolder
import app.ui.items.LoadMoreItem
import app.ui.items.RetryItem
import app.ui.items.SuggestedGroupItem
import co.pridalor.android.view_objects.viewholder.RetryViewHolder
import com.pridalor.core.model.items.GroupItem
import loadmore.LoadMoreViewHolder

/**
 * Groups Adapter.
 *
 * <p>
 * Adapter for group item list
 */

class GroupAdapter(
    private val context: Context,
    private val listener: GroupActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val differ = AsyncListDiffer(this, ItemDiffCallback())

    companion object {}

    /**
     * These codes must match those in onCreateViewHolder; any unknown item gets code 2 and is
     * bound as a title, so it must be a String.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position]) {
            is GroupItem -> 0
            is SuggestedGroupItem -> 1
            is LoadMoreItem -> 3
            is RetryItem -> 4
            else -> 2
        }
    }

    fun submitList(data: List<Any>) {
        differ.submitList(data)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        // Binding a load-more row calls onSubmit, which GroupFragment turns into
        // viewModel.loadMore(), so the next page is requested whenever that row is bound.
        when (holder) {
            is GroupViewHolder -> holder.bind(item as GroupItem, listener)
            is SuggestedGroupViewHolder -> holder.bind(item as SuggestedGroupItem, listener)
            is TitleTextViewHolder -> holder.bind(item as String, null)
            is RetryViewHolder -> holder.bind {
                listener.onCancel()
            }
            is LoadMoreViewHolder -> listener.onSubmit()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> GroupViewHolder.Companion.create(context, parent)
            1 -> SuggestedGroupViewHolder.Companion.create(context, parent)
            3 -> LoadMoreViewHolder.create(context, parent)
            4 -> RetryViewHolder.create(context, parent)
            else -> TitleTextViewHolder.Companion.create(context, parent)
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }


    /**
     * Two DataItems match when hasSameContent says so or they are equal; a DataItem never matches
     * a non-DataItem; anything else, such as a title string, matches by equals.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            if (oldItem is DataItem) {
                return if (newItem is DataItem) oldItem.hasSameContent(newItem) || oldItem == newItem else false
            }
            return oldItem == newItem
        }

        /**
         * The GroupItem branch casts newItem without checking it; non-DataItem rows always return
         * false, so matching title, load-more and retry rows are reported as changed and rebound.
         */
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = when (oldItem) {
            is GroupItem -> oldItem.isSameContent(newItem as GroupItem)
            is SuggestedGroupItem -> (newItem as? DataItem)?.let { oldItem.isSameAs(it) } == true
            is DataItem -> newItem is DataItem && oldItem.isSameAs(newItem)
            else -> false
        }

    }
}
