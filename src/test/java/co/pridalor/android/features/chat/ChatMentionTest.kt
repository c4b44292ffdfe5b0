package co.pridalor.android.features.chat

import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.TextMeasuringPaint
import co.pridalor.android.network.repositories.BackendFixture
import app.text.mentions.MentionTextTruncator
import app.ui.items.UserTag
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.items.FriendItem
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * Typing "@" and letters in a group's chat, opened from the signed-in start, lists the group's members
 * whose names hold them (the stand-in's member search); a tap on one puts the mention in the input.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [TextMeasuringPaint::class]) // the rows' PersonViewHolder sets its texts as PrecomputedText
class ChatMentionTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun typingAtListsTheMembersAndAPickPutsTheMentionIn() {
        val (chat, groupId) = openedGroupChat(backend, "2025550197")
        // Another user, Ada, signs up on the stand-in and the owner adds her to the group.
        val token = backend.tokenOf("2025550198")
        backend.call("POST", "/2.0/user/signup", "first=Ada&last=Moreno", token)
        backend.call("POST", "/2.0/user/update", "username=ada", token)
        val id = Regex("\"id\":(\\d+)").find(backend.call("GET", "/2.0/user/self", null, token))!!.groupValues[1]
        backend.call("PUT", "/2.0/groups/$groupId/users", "user_ids=[$id]")

        val input = chat.getBinding().chatActionLayout.messageInput
        input.setText("Bring the rope @mor")
        val list = chat.getBinding().recyclerViewUserPrediction
        val row = waitFor { RecentChatsFragmentTest.layOut(list); list.takeIf { it.isShown }?.getChildAt(0) }
        // The one member whose name holds "mor": Ada.
        assertEquals(listOf("ada"), chat.userPredictionAdapter!!.snapshot().items.map { (it as FriendItem).friend.userName })
        row.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Bring the rope @ada ", input.text.toString())
        waitFor { list.takeIf { !it.isShown } }
    }

    /** A message's mentions as its row spans them (SpannableMessageView.parseTags, 20 characters): one after a shortened long username still covers its own name. */
    @Test
    fun aMentionAfterAShortenedUsernameStillCoversItsName() {
        fun user(id: Long, username: String?) = IRLUser(
            id = id, key = "key$id", username = username, first = "Ada", last = null, bio = null, isDeleted = false, isPublic = true,
            isVerified = false, organizationId = null, picture = null, signedUp = true, phone = null, email = null, friendStatus = FriendStatus.values().first(),
        )
        val long = "a".repeat(25)
        val tags = listOf(UserTag(0..25, user(1, long)), UserTag(31..34, user(2, null)))
        val (text, shown) = MentionTextTruncator().truncateMentions("@$long and @Ada", tags, 20)
        assertEquals("@${long.take(20)}... and @Ada", text)
        assertEquals("@Ada", text.substring(shown[1].range.first, shown[1].range.last + 1))
    }
}
