/*
 * Shows links and date headings in one paged list. getItemViewType turns each item into a code,
 * onCreateViewHolder builds the holder for that code, and onBindViewHolder binds by checking the
 * holder's class, so all three must agree on the same mapping.
 */
package co.pridalor.chat.ui.link.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.social.DataItem
import app.ui.common2.ItemDiffCallback
import com.pridalor.core.extensions.isValidCharSequence
import app.emoji.DateHeaderItem
import co.pridalor.android.view_objects.viewholder.DateHeaderViewHolder
import co.pridalor.chat.ui.link.LinkItem
import ui.common.HashtagSelectionListener

class LinkAdapter(
    private val context: Context,
    private val onClickListener: HashtagSelectionListener
) : PagingDataAdapter<DataItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    companion object {}


    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any item that is not a LinkItem, including a null placeholder returned by getItem, gets
        // code 0, the date heading.
        return when (item) {
            is LinkItem -> {
                // A LinkItem whose thumbnailUrl passes isValidCharSequence gets the preview layout
                // (1); any other LinkItem gets the title-only layout (2).
                when (item.thumbnailUrl.isValidCharSequence()) {
                    true -> 1
                    else -> 2
                }
            }
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is PreviewLinkViewHolder) {
            holder.bind(item as LinkItem, onClickListener)
        } else if (holder is TextLinkViewHolder) {
            holder.bind(item as LinkItem, onClickListener)
        } else if (holder is DateHeaderViewHolder) {
            holder.bind(item as DateHeaderItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every code other than 1 and 2, in practice 0, creates a DateHeaderViewHolder from the
        // parent.
        return when (viewType) {
            1 -> PreviewLinkViewHolder.create(context)
            2 -> TextLinkViewHolder.create(context)
            else -> DateHeaderViewHolder.create(parent)
        }
    }
}
