/*
 * Shows emoji cells under text headers in a RecyclerView and filters them from a bound SearchView.
 * setEmojiItems fills the full list with header strings and EmojiItems. filterEmojis rebuilds the
 * visible list from that full list on each query change or submit. Tapping a bound emoji cell
 * hands its EmojiItem to the callback given at construction.
 */
package app.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import appsupport.ResultCallback
import co.pridalor.android.R
import items.EmojiItem
import java.util.Locale
import app.ui.list.BaseSearchableAdapter

class EmojiPickerAdapter(
    context: Context,
    searchV: SearchView,
    tappedEmojiCodeBlock: ResultCallback
) : BaseSearchableAdapter(context) {

    /**
     * Receives each tapped EmojiItem; it is set once from the constructor argument.
     */
    private var emojiTapListener: ResultCallback = tappedEmojiCodeBlock

    class EmojiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws when the inflated cell has no textViewEmoji view.
         */
        var textView: TextView = itemView.findViewById<TextView>(R.id.textViewEmoji)!!
            private set
    }

    /** A category's (or the recently used) header row. */
    class HeaderViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        companion object {
            /**
             * Headers are plain TextViews made in code, with no layout inflated, so they use
             * default text styling.
             */
            fun create(parent: ViewGroup): HeaderViewHolder = HeaderViewHolder(TextView(parent.context))
        }
    }

    init {
        bindSearchView(searchV)
        searchView?.setOnCloseListener {
            // Returning true overrides SearchView's default close behavior of clearing and
            // collapsing the field.
            return@setOnCloseListener onSearchClosed()
        }
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // A trimmed length is never negative, so this branch takes every query, blank ones
                // included, and filterEmojis restores the full list for blank text.
                if (query.trim().length >= 0) {
                    filterEmojis(query)
                } else {
                    refresh()
                }
                // Returning false lets SearchView also run its default submit action.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.trim().length >= 0) {
                    filterEmojis(newText)
                } else {
                    refresh()
                }
                return false
            }
        })
    }

    private fun onSearchClosed(): Boolean {
        refresh()
        return true
    }

    // View type 0 is an emoji cell, 1 a header.
    private fun filterEmojis(filter: String) {
        // The visible list is emptied first, so results never pile up across successive queries.
        clearVisible()
        val lowerFilter = filter.lowercase(Locale.getDefault())
        // An item matches on an exact emoji string or a substring of its description, tags or any
        // alias; for example, "smi" matches a description "Smiling face". Headers are dropped from
        // filtered results.
        if (!lowerFilter.isBlank()) {
            allItems
                .filterIsInstance<EmojiItem>()
                .filter { emojiItem ->
                    emojiItem.emoji == lowerFilter ||
                            emojiItem.emojiDescription.lowercase(Locale.getDefault()).contains(lowerFilter) ||
                            emojiItem.tags.lowercase(Locale.getDefault()).contains(lowerFilter) ||
                            emojiItem.aliases.any { it.lowercase().contains(lowerFilter) }
                }
                .onEach { emojiItem -> addVisibleItem(emojiItem, 0) }
        } else {
            // Blank text shows everything again, giving every non-EmojiItem the header type.
            allItems.forEach { item ->
                addVisibleItem(item, if (item !is EmojiItem) 1 else 0)
            }
        }
        notifyDataSetChanged()
    }

    fun setEmojiItems(
        emojiReactionArrayList: List<EmojiItem>,
        recentEmojis: List<EmojiItem>?
    ) {
        clearAll()
        var category: String? = null
        // The recently-used header is added only when at least one recent emoji exists.
        if (recentEmojis != null && recentEmojis.isNotEmpty()) {
            val recent = context.getString(R.string.recently_used)
            addItem(recent, 1)
            recentEmojis.forEach { item ->
                addItem(item, 0)
            }
        }
        // Headers follow runs of equal category, so input should be grouped by category:
        // categories A, A, B, A produce headers A, B, A.
        emojiReactionArrayList.forEach { emojiItem ->
            if (emojiItem.category != category) {
                category = emojiItem.category
                addItem(category!!.replaceFirstChar { it.uppercase() }, 1)
            }
            addItem(emojiItem, 0)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.cell_emoji, parent, false)
            return EmojiViewHolder(view)
        } else {
            return HeaderViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == 0) {
            viewHolder as EmojiViewHolder
            val emojiItem = getItem(position) as EmojiItem
            viewHolder.textView.text = emojiItem.emoji
            // The listener is set again on every bind, so a recycled cell reports its current item
            // and not an earlier one.
            viewHolder.textView.setOnClickListener {
                emojiTapListener.onResult(emojiItem)
            }
        } else {
            viewHolder as HeaderViewHolder
            // The cast holds because every type-1 item added here is a String.
            viewHolder.textView.text = getItem(position) as String
        }
    }

    override fun refresh() {
    }

    companion object
}
