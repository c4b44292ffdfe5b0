package co.pridalor.android.features.chat

import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.FlowCollector

// Forwards a value only when its refresh state is a LoadState.NotLoading.
class ChatFragment_initUserPrediction_1_1_invokeSuspend_lambda_1_inlined_filter_1_2(
    private val downstream: FlowCollector<CombinedLoadStates>,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates): Unit {
        // Non-matching values are dropped silently; matching ones pass through unchanged and in
        // order.
        if (value.refresh is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
