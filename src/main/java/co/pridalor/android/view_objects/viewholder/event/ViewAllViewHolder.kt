/*
 * Binds a single header button whose text and debounced tap action are supplied by the caller on
 * each bind.
 */
package co.pridalor.android.view_objects.viewholder.event

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.common.setDebouncedClickListener
import app.databinding.InviteViewAllBinding

class ViewAllViewHolder(private val binding: InviteViewAllBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Each bind replaces the previous tap handler, so only the most recent onClickListener runs.
     */
    fun bind(headerText: String, onClickListener: () -> Unit) {
        binding.headerButton.text = headerText
        binding.headerButton.setDebouncedClickListener {
            onClickListener()
        }
    }

    companion object {
        fun create(
            context: Context,
            parent: ViewGroup
        ): ViewAllViewHolder {
            val inflater = LayoutInflater.from(context)
            // Inflated detached from the parent, because RecyclerView attaches holder views
            // itself.
            val binding = InviteViewAllBinding.inflate(inflater, parent, false)
            return ViewAllViewHolder(binding)
        }
    }
}
