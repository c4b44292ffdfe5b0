/*
 * Load-state listener that shows the user-prediction list once a source refresh has settled with
 * items, and hides it otherwise.
 */
package co.pridalor.android.features.chat

import androidx.paging.LoadState
import app.databinding.ChatFragmentBinding2 as ChatFragmentBinding
import com.pridalor.ui.extentions.hide as gone
import com.pridalor.ui.extentions.show as visible
import androidx.paging.CombinedLoadStates

internal class ChatFragment_initUserPrediction_1_1_1_1(
    private val fragment: ChatFragment,
    private val binding: ChatFragmentBinding,
) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(loadState: CombinedLoadStates) {
        // Loading and error refresh states leave the list's visibility as it was.
        if (loadState.source.refresh is LoadState.NotLoading) {
            // A null adapter counts as zero items, so the list is hidden; an adapter with 3 items
            // makes it visible.
            if ((
                    fragment.userPredictionAdapter?.itemCount
                        ?: 0
                    ) > 0
            ) {
                binding.recyclerViewUserPrediction.visible()
            } else {
                binding.recyclerViewUserPrediction.gone()
            }
        }
    }
}
