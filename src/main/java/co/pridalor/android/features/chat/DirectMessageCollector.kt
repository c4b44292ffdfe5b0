package co.pridalor.android.features.chat

import com.pridalor.core.model.directmessages.IRLDirectMessage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects direct message updates and applies each non-null one that differs
 * from the one the view model currently holds.
 */
internal class DirectMessageCollector(private val model: ChatViewModel) : FlowCollector<IRLDirectMessage?> {
    override suspend fun emit(value: IRLDirectMessage?) {
        // Nulls are dropped, as are values equal to showNewChatIndicator. The message is stored
        // before onDirectMessageChanged runs.
        if (value != null && model.showNewChatIndicator != value) {
            model.setCurrentDirectMessage(value)
            model.onDirectMessageChanged(value)
        }
    }
}
