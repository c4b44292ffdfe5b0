/*
 * Holds a list row that shows a count as text, inflated from remaining_count_item through create.
 */
package app.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R

class RemainingCountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(context: Context, parent: ViewGroup): RemainingCountViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(context).inflate(R.layout.remaining_count_item, parent, false)
            return RemainingCountViewHolder(view)
        }
    }

    /**
     * The root of remaining_count_item must be a TextView; any other root makes the cast throw
     * ClassCastException.
     */
    fun setCount(count: String) {
        (itemView as TextView).text = count
    }
}
