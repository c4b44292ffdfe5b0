/*
 * Wraps a ComposerBinding in a RecyclerView holder and fills it from one ChatMedia item's text,
 * view model and title, sending thumbnail taps to a HashtagSelectionListener.
 */
package co.pridalor.chat.ui.media.adapter.viewholder

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ComposerBinding
import ui.common.HashtagSelectionListener
import ui.common.setDebouncedClickListener
import media.ChatMedia

class ChatMediaViewHolder(private val binding: ComposerBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object Factory {
        /**
         * Builds the binding from the context's inflater, and the holder uses the inflated root as
         * its item view.
         */
        fun create(context: Context) = ChatMediaViewHolder(ComposerBinding.inflate(LayoutInflater.from(context)))
    }

    fun bind(userMediaItem: ChatMedia, onClickListener: HashtagSelectionListener) {
        binding.setText(userMediaItem.text)
        binding.setViewModel(userMediaItem.viewModel)
        binding.setTitle(userMediaItem.title)
        // Each bind gives the thumbnail a new listener that captures the current item.
        binding.thumbnail.setDebouncedClickListener {
            onClickListener.onItemSelected(userMediaItem)
        }
    }
}
