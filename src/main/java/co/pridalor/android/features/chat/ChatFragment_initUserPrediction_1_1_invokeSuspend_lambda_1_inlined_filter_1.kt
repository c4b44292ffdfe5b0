package co.pridalor.android.features.chat

import androidx.paging.CombinedLoadStates

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatFragment_initUserPrediction_1_1_invokeSuspend_lambda_1_inlined_filter_1(
    private val upstream: Flow<CombinedLoadStates>,
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>): Unit {
        // Each collect subscribes to upstream again, wrapping the collector so only refreshed (not loading) states
        // pass.
        upstream.collect(collector =
            ChatFragment_initUserPrediction_1_1_invokeSuspend_lambda_1_inlined_filter_1_2(downstream =
            collector,))
    }
}
