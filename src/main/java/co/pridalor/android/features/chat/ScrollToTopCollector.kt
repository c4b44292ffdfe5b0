package co.pridalor.android.features.chat

import app.databinding.ChatFragmentBinding
import app.paging.c_2

import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToTopCollector(
    private val binding: ChatFragmentBinding,
) : FlowCollector<c_2> {
    override suspend fun emit(value: c_2) {
        // Every emitted value triggers u1(0); the value itself is never read.
        binding.recyclerViewUserPrediction.u1(0)
    }
}
