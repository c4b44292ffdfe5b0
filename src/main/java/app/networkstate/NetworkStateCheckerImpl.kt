package app.networkstate

import android.content.Context
import app.repository.Syncable
import co.pridalor.chat.data.workers.SendFailedMessagesWorker
import connectivity.ConnectivityMonitor

/**
 * The sync that the chat runs after a message failed to send: the failed messages are queued for
 * the send worker, which runs as soon as the device is online.
 */
class NetworkStateCheckerImpl(
    private val networkStateManager: ConnectivityMonitor,
    private val applicationContext: Context,
) : Syncable {

    override suspend fun sync() {
        SendFailedMessagesWorker.schedule(applicationContext)
    }
}
