package co.pridalor.android.features.chat

import app.chat3.ChatRequestData
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openChat
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatMessageOptionsTest.Companion.optionsOf
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import org.junit.Assert.assertTrue
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import com.pridalor.core.cache.IRLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A group's chat open on the signed-in start: a message that another member posts through the stand-in shows, with its
 * sender's name and picture, and the user's reply to it quotes it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatIncomingMessageTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aMessageAnotherMemberPostsShowsWithItsSenderAndAReplyQuotesIt() {
        backend.context // the app is made here, on the main thread
        val (repository, groupId, channelId) = backend.signedInGroupChat("2025550188")
        runBlocking(Dispatchers.IO) { repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null)) }
        val chat = openChat(signedInStart(backend, "2025550188").get(), "Climbing")
        backend.call("POST", "/2.0/chat/message", "group_id=$groupId&chat=Bringing+the+rope", anotherMember(groupId, "+15550000001"))
        val list = chat.getBinding().recyclerView
        // Ada's row shows her name and picture.
        val adas = waitFor { rowOf(list, "Bringing the rope")?.takeIf { "Ada Moreno" in shownTexts(it) } }
        assertTrue(adas.findViewById<View>(R.id.profilePicture)!!.isShown)
        // The user's reply to it shows the message it quotes, under its sender's name.
        clickText(optionsOf(chat, "Bringing the rope"), chat.getString(R.string.reply_in_chat))
        chat.getBinding().chatActionLayout.messageInput.setText("Thanks")
        chat.getBinding().chatActionLayout.sendButton.performClick()
        waitFor({ (0 until list.childCount).map { shownTexts(list.getChildAt(it)) } }) {
            rowOf(list, "Thanks")?.findViewById<View>(R.id.replyView)?.takeIf { shownTexts(it) == listOf("Ada Moreno", "Bringing the rope") }
        }
    }

    @Test
    fun theUsersMessageAndOneThatComesWhileTheNewestShowsComeIntoView() {
        backend.context // the app is made here, on the main thread
        val (repository, groupId, channelId) = backend.signedInGroupChat("2025550189")
        runBlocking(Dispatchers.IO) { repeat(15) { repository.sendChat(channelId, ChatRequestData.FACTORY.createText("Message $it", null)) } }
        val chat = openChat(signedInStart(backend, "2025550189").get(), "Climbing")
        val list = chat.getBinding().recyclerView
        waitFor { list.takeIf { it.adapter!!.itemCount == 15 && it.also(RecentChatsFragmentTest::layOut).canScrollVertically(-1) } }
        // The user reads the oldest messages, then sends one: the chat goes back to it.
        RecentChatsFragmentTest.layOut(list.apply { scrollToPosition(14) })
        chat.getBinding().chatActionLayout.messageInput.setText("On my way")
        chat.getBinding().chatActionLayout.sendButton.performClick()
        waitFor({ (0 until list.childCount).map { shownTexts(list.getChildAt(it)) } }) { inView(list, "On my way") }
        // Another member's message, while the newest shows, comes into view too.
        backend.call("POST", "/2.0/chat/message", "group_id=$groupId&chat=Bringing+the+rope", anotherMember(groupId, "+15550000002"))
        waitFor({ (0 until list.childCount).map { shownTexts(list.getChildAt(it)) } }) { inView(list, "Bringing the rope") }
    }

    /** The row of [list] that shows [text], laid out where it is, when it lies whole inside the list's bounds. */
    private fun inView(list: RecyclerView, text: String): View? = list.also(RecentChatsFragmentTest::layOut).let {
        (0 until list.childCount).map(list::getChildAt).firstOrNull { text in shownTexts(it) }?.takeIf { it.top >= 0 && it.bottom <= list.height }
    }

    /** The row of [list] that shows [text], the list scrolled to its newest message and laid out. */
    private fun rowOf(list: RecyclerView, text: String): View? =
        RecentChatsFragmentTest.layOut(list.apply { scrollToPosition(0) }).let { (0 until list.childCount).map(list::getChildAt).firstOrNull { text in shownTexts(it) } }

    @Test
    fun anotherMembersTypingShows() {
        val (chat, groupId) = openedGroupChat(backend, "2025550186")
        val token = anotherMember(groupId, "2025550187")
        // Their typing document reaches the stand-in's Firestore, as the app's NotifyUserTypingWorker puts it.
        backend.call("POST", "/2.0/chats/typing-indicator", "group_id=$groupId", token)
        val indicator = chat.getBinding().typingIndicator
        waitFor({ "the typing indicator" }) { shownTexts(indicator).takeIf { texts -> texts.any { it.endsWith(" is typing…") } } }
        backend.call("DELETE", "/2.0/chats/typing-indicator?group_id=$groupId", null, token)
        waitFor({ "the typing indicator hidden" }) { indicator.takeIf { !it.isShown } }
    }

    /** More of another member's messages than one batch of the chat's listener can buffer: all of them are stored once the chat opens. */
    @Test
    fun everyMessageOfALargeBatchIsStored() {
        backend.context // the app is made here, on the main thread
        val (_, groupId, channelId) = backend.signedInGroupChat("2025550181")
        val token = anotherMember(groupId, "+15550000003")
        repeat(120) { backend.call("POST", "/2.0/chat/message", "group_id=$groupId&chat=Message+$it", token) }
        openChat(signedInStart(backend, "2025550181").get(), "Climbing")
        val messages = IRLDatabase.Companion.getDatabase(backend.context).messageDao
        val stored = { runBlocking { messages.getMessagesByChannelId(channelId).size } }
        waitFor({ stored() }) { stored().takeIf { it == 120 } }
    }

    /** Another user signs in on the stand-in and the owner adds them to the group [groupId]: their token. */
    private fun anotherMember(groupId: Long, phone: String): String {
        val token = backend.tokenOf(phone)
        val id = Regex("\"id\":(\\d+)").find(backend.call("GET", "/2.0/user/self", null, token))!!.groupValues[1]
        backend.call("PUT", "/2.0/groups/$groupId/users", "user_ids=[$id]")
        return token
    }
}
