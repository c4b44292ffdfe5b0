/*
 * Pages DataItems into two view types chosen by class: ChatMedia cells, and everything else as
 * date headers. The view type comes from peek and the binding from getItem. Hashtag taps reach the
 * listener through each media holder.
 */
package co.pridalor.chat.ui.media.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.emoji.DateHeaderItem
import app.social.DataItem
import co.pridalor.android.view_objects.viewholder.DateHeaderViewHolder
import co.pridalor.chat.ui.media.adapter.viewholder.ChatMediaViewHolder
import media.ChatMedia
import ui.common.HashtagSelectionListener

/**
 * The media tab's paged cells: media (view type [TYPE_MEDIA], one grid column each) and the day
 * headers between them (a whole row each).
 */
class ChatMediaAdapter(
    private val context: Context,
    private val listener: HashtagSelectionListener,
) : PagingDataAdapter<DataItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * peek reads the item without marking it accessed, so asking for a view type triggers no page
     * load; a null placeholder counts as a header.
     */
    override fun getItemViewType(position: Int): Int = if (peek(position) is ChatMedia) TYPE_MEDIA else TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_MEDIA) ChatMediaViewHolder.create(context) else DateHeaderViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem marks the position accessed, which lets paging fetch more near the end; a null
        // placeholder binds nothing.
        when (val item = getItem(position)) {
            is ChatMedia -> (holder as ChatMediaViewHolder).bind(item, listener)
            is DateHeaderItem -> (holder as DateHeaderViewHolder).bind(item)
        }
    }

    companion object {
        const val TYPE_MEDIA = 1
        const val TYPE_HEADER = 2

        private val DIFF = object : DiffUtil.ItemCallback<DataItem>() {
            // Media match by id so an updated cell keeps its place; headers and other items match
            // only when equal.
            override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean =
                if (oldItem is ChatMedia && newItem is ChatMedia) oldItem.id == newItem.id else oldItem == newItem

            override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean = oldItem == newItem
        }
    }
}
