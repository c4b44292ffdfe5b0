/*
 * Forwards each non-null updated message from a flow to the view model's handler, and drops null
 * emissions without any call.
 */
package co.pridalor.android.features.chat

import com.pridalor.core.model.chat.message.IRLUpdatedMessage
import kotlinx.coroutines.flow.FlowCollector

internal class InsertedMessageCollector(private val model: ChatViewModel) : FlowCollector<IRLUpdatedMessage?> {
    override suspend fun emit(value: IRLUpdatedMessage?) {
        value?.let { message ->
            model.handleUpdatedMessage(message)
        }
    }
}
