package co.pridalor.chat.data.workers

import androidx.work.WorkManager
import co.pridalor.android.features.chat.ChatFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.waitUntil
import co.pridalor.android.worker.awaitUniqueWork
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

/**
 * A message sent from the chat while the backend can't be reached fails; the network checker
 * (NetworkStateCheckerImpl) queues SendFailedMessagesWorker, which waits for a connection and,
 * once the network is back, sends the message again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SendFailedMessagesTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aMessageThatFailedOfflineIsSentWhenTheNetworkIsBack() {
        val (chat, groupId) = ChatFragmentTest.openedGroupChat(backend, "2025550183")
        backend.offline {
            chat.getBinding().chatActionLayout.messageInput.setText("Sent once back online")
            chat.getBinding().chatActionLayout.sendButton.performClick()
            waitUntil("the resend to wait for the network") {
                WorkManager.getInstance(backend.context).getWorkInfosForUniqueWork("SendFailedMessagesWorker").get().isNotEmpty()
            }
        }
        awaitUniqueWork(backend.context, "SendFailedMessagesWorker")
        waitFor { URL("${backend.baseUrl}/firestore/list/groups/$groupId/messages").readText().takeIf { "Sent once back online" in it } }
    }
}
