package co.pridalor.android.features.chat

import app.databinding.ChatFragmentBinding2 as ChatFragmentBinding
import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToTopCollector(
    private val binding: ChatFragmentBinding,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Every emitted value scrolls the list to its top; the value itself is never read.
        binding.recyclerViewUserPrediction.scrollToPosition(0)
    }
}
