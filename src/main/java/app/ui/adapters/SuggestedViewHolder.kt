package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.items.SuggestedDataItem
import co.pridalor.android.R

/** A suggested or recent search in the explore list: its text; the adapter handles the tap. */
class SuggestedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val text: TextView = requireNotNull(view.findViewById(R.id.suggestedText))

    fun bind(item: SuggestedDataItem) {
        text.text = item.key
    }

    companion object {
        fun create(context: Context, parent: ViewGroup): SuggestedViewHolder =
            SuggestedViewHolder(LayoutInflater.from(context).inflate(R.layout.suggested_item, parent, false))
    }
}
