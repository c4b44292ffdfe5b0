/*
 * Feeds a RecyclerView with DataItem rows and computes list diffs off the main thread with
 * AsyncListDiffer. ShareIntent entries get view type 1 and a ShareIntentViewHolder, and every
 * other item gets type 0 and a ShareItemViewHolder, so getItemViewType and onCreateViewHolder must
 * agree on the value 1. Row callbacks go to the optional listener. A change that only affects
 * selection is applied through the payload bind path rather than a full rebind.
 */
package co.pridalor.android.features.sharing.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.share.di.ShareSheetCallbacks
import app.sharing.ShareIntent
import app.social.DataItem
import ui.common.ItemListAdapter

class ShareSheetAdapter constructor(
    private val context: Context,
    val listener: ShareSheetCallbacks?
) : ItemListAdapter<DataItem, RecyclerView.ViewHolder>() {

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DataItem>() {
            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) =
                oldItem.isSameAs(newItem)
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) =
                oldItem.hasSameContent(newItem)

            // Returns true when only isSelected flips, which lets DiffUtil send a partial change;
            // any other difference yields null and a full rebind.
            override fun getChangePayload(
                oldItem: DataItem, newItem: DataItem
            ): Any? = if (oldItem.isSelected() != newItem.isSelected()) true
            else null
        }
    }

    /**
     * The differ takes this adapter as its update target, so each submitted list dispatches its
     * inserts, moves and changes straight here.
     */
    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)
    override fun getDiffer() = differ

    override fun getItemViewType(position: Int): Int =
        when  {
            getItem(position) is ShareIntent -> 1
            else -> 0
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when (holder) {
            is ShareIntentViewHolder -> holder.bind(
                getItem(position) as ShareIntent
            ) { item ->
                listener?.isContactSelectable(item)
            }

            is ShareItemViewHolder ->
                holder.bind(getItem(position)) { item ->
                    listener?.onContactSelected(item)
                }
            else -> {
            }
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder =
        if (viewType == 1)
            ShareIntentViewHolder.Companion.create(context, parent)
        else
            ShareItemViewHolder.Companion.create(context, parent)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // A true payload means only the selection changed, so just the check state is updated.
        payloads.firstOrNull()?.let {
            // Only ShareItemViewHolder gets the check-only update; other holders or payloads fall
            // back to the base bind with the same payload list.
            if (holder is ShareItemViewHolder && it == true)
                holder.setChecked(getItem(position).isSelected())
            else
                super.onBindViewHolder(holder, position, payloads)
        } ?: super.onBindViewHolder(holder, position, payloads)
    }
}
