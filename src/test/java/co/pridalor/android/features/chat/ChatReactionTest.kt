package co.pridalor.android.features.chat

import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.net.URL
import java.net.URLEncoder

/**
 * In a group's chat opened from the signed-in start, an emoji another member puts on their message
 * shows under it; the user's tap on it adds their own reaction on the stand-in, and the count shows two.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatReactionTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun reactWithTheEmojiAnotherMemberGave() {
        val (chat, groupId) = openedGroupChat(backend, "2025550192")
        val token = backend.tokenOf("2025550193")
        // The new member's numeric id is read from their own profile, because the group endpoint
        // adds members by id, not by token.
        val id = Regex("\"id\":(\\d+)").find(backend.call("GET", "/2.0/user/self", null, token))!!.groupValues[1]
        backend.call("PUT", "/2.0/groups/$groupId/users", "user_ids=[$id]")
        val sent = backend.call("POST", "/2.0/chat/message", "group_id=$groupId&chat=Bringing+the+rope", token)
        // The message key from the send response is what the reaction endpoint takes as
        // firebase_key.
        val key = Regex("\"key\":\"([^\"]+)\"").find(sent)!!.groupValues[1]
        val thumbsUp = "\uD83D\uDC4D"
        // The emoji is percent-encoded as UTF-8 because it travels in a form body.
        backend.call("PUT", "/2.0/chat/emoji-reaction", "group_id=$groupId&firebase_key=$key&emoji=" + URLEncoder.encode(thumbsUp, "UTF-8"), token)

        val list = chat.getBinding().recyclerView
        waitFor { RecentChatsFragmentTest.layOut(list); textView(list, "$thumbsUp 1") }!!.performClick()
        val me = backend.prefs.getCurrentUserId()
        // The reaction counts as stored once the messages hold an entry keyed by the user's id
        // with a "t" field.
        waitFor { URL("${backend.baseUrl}/firestore/list/groups/$groupId/messages").readText().takeIf { "\"$me\":{\"t\"" in it } }
        waitFor { RecentChatsFragmentTest.layOut(list); textView(list, "$thumbsUp 2") }
    }
}
