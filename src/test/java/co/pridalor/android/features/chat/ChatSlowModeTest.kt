package co.pridalor.android.features.chat

import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import java.net.URL
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Slow mode's rule, in a group whose owner set its chat to one message each 30 seconds: a member who
 * opens its chat from the signed-in start may post; once they have, the time left until they may post
 * again shows over the input and Send is off.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatSlowModeTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aMemberWaitsTheRateLimitAfterPosting() {
        backend.context // the app is made here, on the main thread
        val member = Regex("\"id\":(\\d+)").find(backend.call("GET", "/2.0/user/self", null, backend.tokenOf(PHONE)))!!.groupValues[1]
        val group = backend.call("POST", "/2.0/groups", "name=Climbing&chat_rate_limit_seconds=30&user_and_or_contacts[0][user_id]=$member",
            backend.tokenOf("2025550202"))
        val groupId = Regex("\"id\":(\\d+)").find(group)!!.groupValues[1]
        val chat = openChat(signedInStart(backend, PHONE).get(), "Climbing")
        val slowMode = chat.getBinding().slowModeText
        val send = chat.getBinding().chatActionLayout.sendButton
        assertFalse(slowMode.isShown)

        chat.getBinding().chatActionLayout.messageInput.setText("First!")
        send.performClick()
        waitFor { URL("${backend.baseUrl}/firestore/list/groups/$groupId/messages").readText().takeIf { "First!" in it } }
        waitFor { slowMode.takeIf { it.isShown && it.text.isNotEmpty() && !send.isEnabled } }
    }

    companion object {
        const val PHONE = "2025550201"
    }
}
