package ce

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A list row with a single line of text that says the list is empty (SelectFriendsAdapter sets
 * the text). Written from its caller.
 */
class EmptyViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

    fun getTextView(): TextView = textView

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup): EmptyViewHolder = EmptyViewHolder(
            TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }
}
