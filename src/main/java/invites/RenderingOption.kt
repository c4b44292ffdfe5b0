/*
 * Shows date headers and invites in a RecyclerView. submitItems hands the list to an
 * AsyncListDiffer, which compares it with the current list and updates the rows. Every size and
 * position read goes through differ.currentList, so it always matches what the adapter was last
 * told.
 */
package invites

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.chat.formatFullDate
import app.social.DataItem
import app.ui.common2.ItemDiffCallback
import app.ui.items.DateItem
import app.ui.items.InviteItem
import app.ui.plans.InviteHeaderViewHolder
import com.pridalor.core.model.event.Plan
import group.detail.InviteViewHolder

/**
 * A group's upcoming invites: a date header before each day's invites; tapping an invite hands
 * its plan to [onInviteClick].
 */
class RenderingOption(
    private val context: Context,
    private val onInviteClick: (Plan) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val differ = AsyncListDiffer(this, ItemDiffCallback<DataItem>())

    fun submitItems(items: List<DataItem>) = differ.submitList(items)

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Type 0 is a date header, and every other item gets type 1, the invite row.
     */
    override fun getItemViewType(position: Int): Int = if (differ.currentList[position] is DateItem) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0) InviteHeaderViewHolder.factory.create(context, parent)
        else InviteViewHolder.Companion.create(context, parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because a DateItem always gets view type 0, and so it always gets a
        // header holder.
        when (val item = differ.currentList[position]) {
            is DateItem -> (holder as InviteHeaderViewHolder).bind(item.date.formatFullDate(), false, null)
            is InviteItem -> (holder as InviteViewHolder).bind(item) { onInviteClick(item.plan) }
        }
    }
}
