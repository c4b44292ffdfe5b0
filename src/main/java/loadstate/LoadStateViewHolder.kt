package loadstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RetryButtonBinding
import co.pridalor.android.R
import com.pridalor.ui.extentions.setVisible
import ui.common.setDebouncedClickListener

/**
 * The footer row of a paged list (RetryLoadStateAdapter): a failed page load shows the retry
 * button, whose tap calls [retry]; any other state hides it.
 */
class LoadStateViewHolder(
    private val binding: RetryButtonBinding,
    private val retry: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.retryButton.setDebouncedClickListener { retry() }
    }

    fun bind(loadState: LoadState) {
        binding.retryButton.setVisible(loadState is LoadState.Error)
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): LoadStateViewHolder =
            LoadStateViewHolder(
                RetryButtonBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.retry_item, parent, false)),
                retry
            )
    }
}
