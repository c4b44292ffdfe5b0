package co.pridalor.android.features.chat

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import app.chat3.ChatRequestData
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import com.pridalor.core.model.items.ChatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL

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
        // The text typed marks the user typing in the chat (ChatViewModel.setTyping, NotifyUserTypingWorker).
        waitFor { URL("${backend.baseUrl}/firestore/list/groups/$groupId/chat_metadata_typing").readText().takeIf { "user_id" in it } }
        chat.getBinding().chatActionLayout.sendButton.performClick()
        waitFor { shownTexts(chat.requireView().also { RecentChatsFragmentTest.layOut(it) }).takeIf { texts -> texts.any { "On my way" in it } } }
        val stored = waitFor { URL("${backend.baseUrl}/firestore/list/groups/$groupId/messages").readText().takeIf { "On my way" in it } }
        // The blank message was not sent: the group's chat holds the two messages only.
        assertEquals(stored, 2, Regex("\"message\":").findAll(stored).count())
        assertTrue(input.text.isNullOrEmpty())
        // The chat lists the stand-in's messages and no row besides them.
        val rows = (chat.getBinding().recyclerView.adapter as ChatAdapter).differ.currentList.filterIsInstance<ChatItem>()
        assertEquals(listOf("On my way", "See you at the wall"), rows.map { "${it.data.message}" }.sorted())
    }

    companion object {
        const val PHONE = "2025550182"

        /** The signed-in start of [phone] with a group chat holding one message, opened from its row: the chat page and the group's id. */
        fun openedGroupChat(backend: BackendFixture, phone: String): Pair<ChatFragment, Long> {
            backend.context // the app is made here, on the main thread
            val (repository, groupId, channelId) = backend.signedInGroupChat(phone)
            runBlocking(Dispatchers.IO) { repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null)) }
            return openChat(signedInStart(backend, phone).get(), "Climbing") to groupId
        }

        /** Two quick taps on [view]. */
        fun doubleTap(view: View) {
            val time = SystemClock.uptimeMillis()
            for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0L, MotionEvent.ACTION_UP to 50L, MotionEvent.ACTION_DOWN to 100L, MotionEvent.ACTION_UP to 150L)) {
                view.dispatchTouchEvent(MotionEvent.obtain(time + at, time + at, action, 5f, 5f, 0))
            }
            ShadowLooper.idleMainLooper()
        }

        /** A finger held on [view] past the long-press time. */
        fun longPress(view: View) {
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            view.dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5f, 5f, 0))
            ShadowLooper.idleMainLooper()
        }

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
