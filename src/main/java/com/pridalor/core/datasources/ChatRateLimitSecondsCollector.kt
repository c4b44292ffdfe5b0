/*
 * Turns each upstream value, cast to a nullable chat snapshot, into its rate-limit seconds and
 * emits that number downstream.
 */
package com.pridalor.core.datasources

import app.chat.model.ChatDataSnapshot
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRateLimitSecondsCollector<T>(
    private val downstream: FlowCollector<Int>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val snapshot = value as ChatDataSnapshot?
        val rateLimitSeconds = snapshot?.data?.chat_rate_limit_seconds ?: 0
        downstream.emit(rateLimitSeconds)
    }
}
