/*
 * Holds one tile row. bind fills the image, title, optional subtitle and optional button from the
 * resource ids of a TileItem, and routes taps to a HashtagSelectionListener. bindWithCallback
 * wraps a plain callback as such a listener, and create inflates the binding without attaching it.
 */
package co.pridalor.android.features.chat.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TileItemBinding
import app.social.DataItem
import app.ui.items.TileItem
import ui.common.HashtagSelectionListener
import ui.common.setDebouncedClickListener
import com.pridalor.ui.extentions.setShown
import com.pridalor.ui.extentions.show

class TileItemViewHolder(private val context: Context, private val binding: TileItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DataItem?, listener: HashtagSelectionListener?) {
        with(binding) {
            // Items that are not TileItem leave the views as a recycled holder last had them.
            if (item is TileItem) {
                image.setImageResource(item.imageResId)
                title.text = context.getString(item.titleId)
                // The subtitle is hidden explicitly when there is no description, so a reused
                // holder does not show stale text.
                item.descriptionId?.let {
                    subtitle.text = context.getString(it)
                    subtitle.show()
                } ?: kotlin.run {
                    subtitle.setShown(false)
                }
                // With an action, only the button is clickable; otherwise the whole tile is
                if (item.actionId != null) {
                    button.text = context.getString(item.actionId!!)
                    // Clears any tile-wide listener left over from an earlier binding without an
                    // action.
                    container.setDebouncedClickListener(null)
                    // A null listener makes the tap do nothing.
                    button.setDebouncedClickListener { listener?.onItemSelected(item) }
                    button.show()
                } else {
                    button.setShown(false)
                    // Clears the button listener left over from an earlier binding that had an
                    // action.
                    button.setDebouncedClickListener(null)
                    container.setDebouncedClickListener { listener?.onItemSelected(item) }
                }
            }
        }

    }

    /**
     * Only selection invokes the callback; deselection is ignored, and a null callback makes taps
     * do nothing.
     */
    fun bindWithCallback(item: DataItem?, callback: (() -> Unit)?) {
        bind(item, object : HashtagSelectionListener {
            override fun onItemSelected(item: DataItem) {
                callback?.invoke()
            }

            override fun onItemDeselected(item: DataItem) = Unit
        })
    }

    companion object {
        /**
         * The binding is inflated with attachToRoot false, so the parent is used only for layout
         * parameters.
         */
        fun create(context: Context, parent: ViewGroup) = TileItemViewHolder(
            context,
            TileItemBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }
}
