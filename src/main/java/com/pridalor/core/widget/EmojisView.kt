package com.pridalor.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.EmojiReactionItem
import appsupport.ChatUiCallbacks

/**
 * The row of emoji reactions under a chat message: one chip a reaction with its count, marked
 * when the current user reacted with it. A tap on a chip hands the reaction and the message's key
 * to the listener, which toggles it.
 */
class EmojisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** The reactions of one message, and that message's key. */
    data class ViewState(val emojiReactions: List<EmojiReactionItem>, val messageKey: String)

    private var listener: ChatUiCallbacks? = null
    private var state: ViewState? = null
    private val reactions = ReactionAdapter()

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = reactions
    }

    fun setViewListener(listener: ChatUiCallbacks?) {
        this.listener = listener
    }

    fun render(state: ViewState) {
        this.state = state
        reactions.submit(state.emojiReactions)
    }

    /** Drops the message and the listener when the row is recycled. */
    fun release() {
        listener = null
        state = null
        reactions.submit(emptyList())
    }

    private inner class ReactionAdapter : Adapter<ViewHolder>() {
        private var items: List<EmojiReactionItem> = emptyList()

        fun submit(items: List<EmojiReactionItem>) {
            this.items = items
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val chip = TextView(parent.context)
            val padding = (6 * parent.resources.displayMetrics.density).toInt()
            chip.setPadding(padding, padding / 2, padding, padding / 2)
            return object : ViewHolder(chip) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            val chip = holder.itemView as TextView
            chip.text = "${item.emoji} ${item.count}"
            chip.isSelected = item.didUserReactWithEmoji
            chip.setOnClickListener {
                state?.let { listener?.showDialog(it.messageKey, item) }
            }
        }
    }
}
