package co.pridalor.android.features.group.groupdetail

import com.pridalor.core.model.directmessages.IRLDirectMessage
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class DirectMessageScopeCollector(
    private val model: GroupDetailViewModel
) : FlowCollector<IRLDirectMessage> {

    /**
     * Each emitted message re-extracts data on the main dispatcher; the message value itself is
     * not used.
     */
    override suspend fun emit(value: IRLDirectMessage) {
        withContext(model.dispatchers.main) {
            model.emitDirectMessageScopeFor()
        }
    }
}
