/*
 * Checks that sending the whole process to the background makes the app queue its unique
 * ClearErrorMessagesWorker, and that this worker deletes a message stored with sendStatus 1 while
 * keeping one with the default status. Two messages are stored in group_1 first. Then the process
 * lifecycle is driven from start to stop. Then the queued work is run to its end and the store is
 * read back.
 */
package co.pridalor.chat.data.workers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.testing.WorkManagerTestInitHelper
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.worker.awaitUniqueWork
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.chat.message.IRLChannelMessage
import com.pridalor.core.model.chat.message.IRLMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat workers, injected through the app's component (ChatWorkerInjectors) and started where
 * the app starts them.
 */
@RunWith(RobolectricTestRunner::class)
class ChatWorkersTest {
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    @Test
    fun leavingTheAppDropsTheMessagesWhoseSendFailed() {
        // This must run before the lifecycle events, so the work the app queues lands on the test
        // WorkManager whose driver awaitUniqueWork uses.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val messages = IRLDatabase.Companion.getDatabase(app).messageDao
        runBlocking {
            // Only this message carries sendStatus 1; the second keeps the constructor's default,
            // so only the first is expected to go.
            messages.updateMessage(IRLMessage("failed-1", timestamp = 1.0, message = "hi", sendStatus = 1))
            messages.insertChannelMessage(IRLChannelMessage("group_1", "failed-1"))
            messages.updateMessage(IRLMessage("sent-1", timestamp = 2.0, message = "hello"))
            messages.insertChannelMessage(IRLChannelMessage("group_1", "sent-1"))
        }

        // The whole app goes to the background (BaseApplication's process lifecycle observer).
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            // A registry dispatches only when its state moves, so the process is started first and
            // then stopped.
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }

        // awaitUniqueWork marks the queued run's constraints as met, waits for a finished state,
        // and the run must have SUCCEEDED.
        awaitUniqueWork(app, "ClearErrorMessagesWorker").also { assert(it.state == WorkInfo.State.SUCCEEDED) }
        // getMessageById gives null once the row is deleted, while the sent message must still be
        // there.
        assertNull(runBlocking { messages.getMessageById("failed-1") })
        assertNotNull(runBlocking { messages.getMessageById("sent-1") })
    }
}
