/*
 * Seeds the backend fixture over HTTP before the app starts, then drives the Explore screen until
 * it finds the seeded message. One user's token makes the group, its message and the reaction, so
 * all of it exists before signedInStart loads Explore.
 */
package co.pridalor.android.features.explore

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import com.google.android.material.tabs.TabLayout
import java.net.URLEncoder
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Explore tab's top chats from the signed-in start: a public group's message that people react to is trending on
 * the stand-in, and the Chats tab lists it under its group's name.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExploreTopChatsTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theChatsTabListsATrendingMessage() {
        val ada = backend.tokenOf("+15550000001")
        // Takes the first numeric "id" in the create reply as the group's id.
        val group = Regex("\"id\":(\\d+)").find(backend.call("POST", "/2.0/groups", "name=Bouldering&is_public=1", ada))!!.groupValues[1]
        // The form body is URL-encoded, so "Who is in on Saturday?" is sent as
        // Who+is+in+on+Saturday%3F and cannot break the &-separated fields.
        val sent = backend.call("POST", "/2.0/chat/message", "group_id=$group&chat=" + URLEncoder.encode("Who is in on Saturday?", "UTF-8"), ada)
        // This is the sent message's key, which the reaction call passes as firebase_key.
        val key = Regex("\"key\":\"([^\"]+)\"").find(sent)!!.groupValues[1]
        backend.call("PUT", "/2.0/chat/emoji-reaction", "group_id=$group&firebase_key=$key&emoji=" + URLEncoder.encode("🔥", "UTF-8"), ada)

        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.explore))
        val tabs = main.findViewById<TabLayout>(R.id.exploreTabLayout)!!
        // The tabs are filled after Explore opens, so the test waits for the Chats title before it
        // looks the tab up and clicks it.
        waitUntil("the Chats tab") { (0 until tabs.tabCount).any { tabs.getTabAt(it)!!.text == main.getString(R.string.chats) } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == main.getString(R.string.chats) }.view.performClick()
        // The tab's list shows the group over its message.
        waitUntil("the trending message on the Chats tab") {
            listOf("Bouldering", "Who is in on Saturday?").all { main.window.decorView.findText(it) != null || ComposeScreen.shows(it) }
        }
    }
}
