package co.pridalor.android.features.chat

import app.databinding.ChatFragmentBinding
import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToTopCollector(
    private val binding: ChatFragmentBinding,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // Every emitted value triggers u1(0); the value itself is never read.
        binding.recyclerViewUserPrediction.u1(0)
    }
}
