/*
 * Wraps an untyped flow so that collecting it emits one refresh trigger per source value, carrying
 * that snapshot's timestamp or null.
 */
package co.pridalor.android.network.repositories

import app.chat.model.ChatRefreshTrigger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatTabRefreshFlow(
    private val source: Flow<Any?>
) : Flow<ChatRefreshTrigger> {

    override suspend fun collect(collector: FlowCollector<ChatRefreshTrigger>) {
        source.collect(TimestampCollector(collector))
    }
}
