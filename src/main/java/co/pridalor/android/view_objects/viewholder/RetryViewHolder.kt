/*
 * Shows a retry button as a RecyclerView row. The Factory inflates the retry layout and wraps it
 * in its view binding, and bind hooks the caller's load-more callback to the button through a
 * debounced click listener.
 */
package co.pridalor.android.view_objects.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RetryButtonBinding
import co.pridalor.android.R
import ui.common.setDebouncedClickListener

class RetryViewHolder(
    private val context: Context,
    private val binding: RetryButtonBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(onClickLoadMore: () -> Unit) {
        binding.retryButton.setDebouncedClickListener {
            onClickLoadMore()
        }
    }

    companion object Factory {

        fun create(context: Context, parent: ViewGroup): RetryViewHolder {
            // Inflating with the parent and attachToRoot false gives the row the parent's layout
            // params but leaves adding it to the RecyclerView.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.retry_item, parent, false)

            return RetryViewHolder(context, RetryButtonBinding.bind(view))
        }
    }
}
