package co.pridalor.android.features.chat

import androidx.paging.d_2
import app.paging.c_2

import kotlinx.coroutines.flow.FlowCollector

// Forwards a value only when its d() state is a d_2.c_2.
class ChatFragment_initUserPrediction_1_1_invokeSuspend_lambda_1_inlined_filter_1_2(
    private val downstream: FlowCollector<c_2>,
) : FlowCollector<c_2> {
    override suspend fun emit(value: c_2): Unit {
        // Non-matching values are dropped silently; matching ones pass through unchanged and in
        // order.
        if (value.d() is d_2.c_2) {
            downstream.emit(value)
        }
    }
}
