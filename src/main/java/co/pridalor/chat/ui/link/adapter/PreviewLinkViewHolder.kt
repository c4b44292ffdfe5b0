/*
 * Displays one link with its thumbnail, title and description, and passes a tap on the whole row
 * to the listener given in bind.
 */
package co.pridalor.chat.ui.link.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.avatar2.loadImage
import app.databinding.ItemPreviewLinkBinding
import co.pridalor.chat.ui.link.LinkItem
import ui.common.HashtagSelectionListener
import ui.common.setDebouncedClickListener

class PreviewLinkViewHolder(private val binding: ItemPreviewLinkBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(context: Context): PreviewLinkViewHolder {
            // The binding is inflated from the context alone, with no parent view.
            val binding = ItemPreviewLinkBinding.inflate(LayoutInflater.from(context))
            return PreviewLinkViewHolder(binding)
        }
    }

    fun bind(item: LinkItem, onClickListener: HashtagSelectionListener) {
        val thumbnail = binding.thumbnail
        thumbnail.loadImage(item.thumbnailUrl)
        binding.title.text = item.title
        binding.description.text = item.description
        // The handler captures the item passed to this bind call, so the listener receives that
        // item rather than reading the holder's position.
        binding.root.setDebouncedClickListener {
            onClickListener.onItemSelected(item)
        }
    }
}
