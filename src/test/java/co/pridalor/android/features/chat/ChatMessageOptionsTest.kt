package co.pridalor.android.features.chat

import android.content.ClipboardManager
import android.view.View
import java.net.URL
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.longPress
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.flat
import android.widget.TextView
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.junit.Assert.assertEquals

/**
 * A long press on a message of a group's chat, opened from the signed-in start, opens its options:
 * Copy copies its text; Reply in chat makes the next message a reply, and Delete message deletes
 * it, both on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatMessageOptionsTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun longPressAMessageForItsOptions() {
        val (chat, groupId) = openedGroupChat(backend, "2025550183")
        clickText(optionsOf(chat, "See you at the wall"), chat.getString(R.string.copy))
        val clipboard = chat.requireContext().getSystemService(ClipboardManager::class.java)!!
        assertEquals("See you at the wall", clipboard.primaryClip?.getItemAt(0)?.text.toString())

        val messages = "${backend.baseUrl}/firestore/list/groups/$groupId/messages"

        // Reply in chat: the next message sent names the one it replies to.
        clickText(optionsOf(chat, "See you at the wall"), chat.getString(R.string.reply_in_chat))
        chat.getBinding().chatActionLayout.messageInput.setText("On my way")
        chat.getBinding().chatActionLayout.sendButton.performClick()
        waitFor { URL(messages).readText().takeIf { Regex("\"reply_chat_key\":\"[^\"]+\"").containsMatchIn(it) } }

        clickText(optionsOf(chat, "See you at the wall"), chat.getString(R.string.delete_message))
        waitFor { URL(messages).readText().takeIf { "\"is_deleted\":true" in it } }
    }

    companion object {
        /** The options sheet of the message showing [text], opened by a long press on it. */
        fun optionsOf(chat: ChatFragment, text: String): View {
            waitFor { chat.childFragmentManager.fragments.none { it is ChatMessageOptionsSheet }.takeIf { it } }
            // The message's own text, not a reply's quote of it.
            val message = waitFor { RecentChatsFragmentTest.layOut(chat.getBinding().recyclerView); chat.getBinding().recyclerView.flat().firstOrNull { it.id == R.id.textViewChatMessage && it.isShown && (it as TextView).text.toString() == text } }
            longPress(message)
            return waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageOptionsSheet>().firstOrNull()?.view }
        }
    }
}
