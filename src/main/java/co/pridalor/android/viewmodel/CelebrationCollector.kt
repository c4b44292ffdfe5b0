/*
 * Publishes each emitted chat timestamp, as a Long, to the group celebration live data.
 */
package co.pridalor.android.viewmodel

import chat.ChatTimestamp
import co.pridalor.android.models.CelebrationType
import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.CelebrationLiveData

object CelebrationCollector : FlowCollector<ChatTimestamp> {

    override suspend fun emit(value: ChatTimestamp) {
        // A null timestamp skips that emission without publishing anything.
        val timestamp = value.timestamp?.toLong() ?: return
        CelebrationLiveData.forType(CelebrationType.GROUPS).publish(timestamp)
    }
}
