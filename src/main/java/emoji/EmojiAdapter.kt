/*
 * Feeds a RecyclerView from one flat list that mixes emoji reaction items with an add-emoji item,
 * choosing each position's view type from the item's class. submitData swaps the list and redraws
 * everything. Binding sets each cell's content and click handler, which passes either the reaction
 * item or a bare add request back to the owner's lambdas.
 */
package emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmojiAddItemBinding
import app.social.DataItem
import app.ui.items.AddEmojiItem
import app.ui.items.EmojiReactionItem
import co.pridalor.android.R

/**
 * The quick-reaction bar of a message's options sheet: one cell per emoji (marked when the current
 * user already reacted with it), then the cell that opens the full emoji picker.
 */
class EmojiAdapter(
    private val context: Context,
    private val onEmojiClick: (EmojiReactionItem) -> Unit,
    private val onAddEmojiClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<DataItem> = emptyList()

    /** Replaces the whole bar with [items]. */
    fun submitData(items: List<DataItem>) {
        this.items = items
        // There is no diffing: any change, however small, rebinds every cell.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Any item that is not an AddEmojiItem gets the emoji view type, whatever its class.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is AddEmojiItem) TYPE_ADD else TYPE_EMOJI

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_ADD) {
            object : RecyclerView.ViewHolder(EmojiAddItemBinding.inflate(inflater, parent, false).root) {}
        } else {
            // The emoji_item layout's root must be a TextView, since binding casts itemView to
            // one.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.emoji_item, parent, false)) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An item of any other DataItem type matches neither branch, so nothing is bound for it.
        when (val item = items[position]) {
            is AddEmojiItem -> {
                EmojiAddItemBinding.bind(holder.itemView).image.setImageResource(item.iconId)
                holder.itemView.setOnClickListener { onAddEmojiClick() }
            }
            is EmojiReactionItem -> {
                (holder.itemView as TextView).text = item.emoji
                // Set on every bind, because recycled cells reuse views and would otherwise keep
                // the previous emoji's marked state.
                holder.itemView.isSelected = item.didUserReactWithEmoji
                holder.itemView.setOnClickListener { onEmojiClick(item) }
            }
        }
    }

    private companion object {
        const val TYPE_EMOJI = 0
        const val TYPE_ADD = 1
    }
}
