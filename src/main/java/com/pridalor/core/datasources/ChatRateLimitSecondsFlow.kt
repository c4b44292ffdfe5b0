/*
 * Exposes a stream of nullable chat snapshots as a stream of rate-limit seconds.
 */
package com.pridalor.core.datasources

import app.chat.model.ChatDataSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ChatRateLimitSecondsFlow(
    private val upstream: Flow<ChatDataSnapshot?>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collection collects the upstream anew, wrapping the given collector so every
        // snapshot arrives as an Int.
        upstream.collect(ChatRateLimitSecondsCollector(collector))
    }
}
