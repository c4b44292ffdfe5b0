package co.pridalor.android.features.chat

import android.content.ClipboardManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.pridalor.android.features.chat.media.PreviewMediaActivity
import co.pridalor.android.features.polls.discover.PollDiscoverFragment
import org.robolectric.Shadows
import co.pridalor.android.features.prompts.discover.PromptDiscoverFragment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import app.chat3.ChatRequestData
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * A group's chat opened from its row in the Chats tab of the signed-in start: its messages show,
 * and text typed and sent shows in the chat and reaches the backend stand-in; an empty message is
 * not sent.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun openTheGroupChatFromItsRowAndSendText() {
        backend.context // the app is made here, on the main thread
        val (repository, groupId, channelId) = backend.signedInGroupChat(PHONE)
        runBlocking(Dispatchers.IO) { repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null)) }
        val main = signedInStart(backend, PHONE).get()
        val chat = openChat(main, "Climbing")
        waitFor { shownTexts(chat.requireView().also { RecentChatsFragmentTest.layOut(it) }).takeIf { texts -> texts.any { "See you at the wall" in it } } }

        val input = chat.getBinding().chatActionLayout.messageInput
        input.setText("   ")
        chat.getBinding().chatActionLayout.sendButton.performClick()
        input.setText("On my way")
        chat.getBinding().chatActionLayout.sendButton.performClick()
        waitFor { shownTexts(chat.requireView().also { RecentChatsFragmentTest.layOut(it) }).takeIf { texts -> texts.any { "On my way" in it } } }
        val stored = waitFor { URL("${backend.baseUrl}/firestore/list/groups/$groupId/messages").readText().takeIf { "On my way" in it } }
        // The blank message was not sent: the group's chat holds the two messages only.
        assertEquals(stored, 2, Regex("\"message\":").findAll(stored).count())
        assertTrue(input.text.isNullOrEmpty())
    }

    companion object {
        const val PHONE = "2025550182"

        /** Taps the row titled [title] in the Chats tab and gives the chat page it opens. */
        fun openChat(main: MainActivity, title: String): ChatFragment {
            val row = RecentChatsFragmentTest.row(main, title)
            row.findViewById<View>(R.id.mainLayout)!!.performClick()
            return waitFor({ tree(main.supportFragmentManager) }) { find<ChatFragment>(main.supportFragmentManager)?.takeIf { it.view != null } }
        }

        private fun tree(manager: androidx.fragment.app.FragmentManager): String =
            manager.fragments.joinToString(", ", "[", "]") { it.javaClass.simpleName + ":" + it.lifecycle.currentState + (it.view != null) + tree(it.childFragmentManager) }
    }
}
