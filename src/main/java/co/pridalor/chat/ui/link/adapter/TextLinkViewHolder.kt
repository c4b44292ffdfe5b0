/*
 * Displays a link as its title only, the layout the adapter picks when a link's thumbnail URL
 * fails its check, and passes a tap on the row to the listener given in bind.
 */
package co.pridalor.chat.ui.link.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemLinkTextBinding
import co.pridalor.chat.ui.link.LinkItem
import ui.common.HashtagSelectionListener
import ui.common.setDebouncedClickListener

class TextLinkViewHolder(private val binding: ItemLinkTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(context: Context): TextLinkViewHolder {
            val binding = ItemLinkTextBinding.inflate(LayoutInflater.from(context))
            return TextLinkViewHolder(binding)
        }
    }

    fun bind(item: LinkItem, onClickListener: HashtagSelectionListener) {
        binding.title.text = item.title
        // The whole row is the click target, and the handler captures the item given to this bind
        // call.
        binding.root.setDebouncedClickListener {
            onClickListener.onItemSelected(item)
        }
    }
}
