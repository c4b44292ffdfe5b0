package co.pridalor.android.features.chat

import app.chat3.ChatRequestData
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** A group's chat open on the signed-in start: a message that another member posts through the stand-in shows. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatIncomingMessageTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aMessageAnotherMemberPostsShows() {
        backend.context // the app is made here, on the main thread
        val (repository, groupId, channelId) = backend.signedInGroupChat("2025550188")
        runBlocking(Dispatchers.IO) { repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null)) }
        val chat = openChat(signedInStart(backend, "2025550188").get(), "Climbing")
        // Another user signs in on the stand-in, the owner adds them to the group, and they post in its chat.
        val token = backend.tokenOf("2025550189")
        val id = Regex("\"id\":(\\d+)").find(backend.call("GET", "/2.0/user/self", null, token))!!.groupValues[1]
        backend.call("PUT", "/2.0/groups/$groupId/users", "user_ids=[$id]")
        backend.call("POST", "/2.0/chat/message", "group_id=$groupId&chat=Bringing+the+rope", token)
        waitFor { shownTexts(chat.requireView().also { RecentChatsFragmentTest.layOut(it) }).takeIf { texts -> texts.any { "Bringing the rope" in it } } }
    }
}
