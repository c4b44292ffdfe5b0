package co.pridalor.android.features.chat

import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.longPress
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import java.net.URL
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A thread from a group's chat opened from the signed-in start: a long press on a message, its options'
 * Start a thread, opens the thread's page; a reply sent there goes into the thread of that message on the
 * stand-in (the reply names its parent, and the parent counts the reply).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatThreadTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aReplyInAThreadGoesIntoTheThread() {
        val (chat, groupId) = openedGroupChat(backend, "2025550199")
        val message = waitFor { RecentChatsFragmentTest.layOut(chat.getBinding().recyclerView); textView(chat.getBinding().recyclerView, "See you at the wall") }
        longPress(message)
        val options = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageOptionsSheet>().firstOrNull()?.view }
        clickText(options, chat.getString(R.string.thread_start))

        val thread = waitFor { chatPages(chat.requireActivity().supportFragmentManager).firstOrNull { it !== chat && it.view != null } }
        thread.getBinding().chatActionLayout.messageInput.setText("Count me in")
        thread.getBinding().chatActionLayout.sendButton.performClick()
        val messages = "${backend.baseUrl}/firestore/list/groups/$groupId/messages"
        waitFor({ URL(messages).readText() }) {
            URL(messages).readText().takeIf { Regex("\"message\":\"Count me in\"[^}]*\"parent_message\":\"[^\"]+\"").containsMatchIn(it) && "\"thread_message_count\":1" in it }
        }
    }

    private fun chatPages(manager: androidx.fragment.app.FragmentManager): List<ChatFragment> =
        manager.fragments.flatMap { listOfNotNull(it as? ChatFragment) + chatPages(it.childFragmentManager) }
}
