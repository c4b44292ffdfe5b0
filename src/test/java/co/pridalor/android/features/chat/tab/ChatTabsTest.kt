package co.pridalor.android.features.chat.tab

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.abouttab.AboutTabFragment
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openChat
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.chat.threads.ui.ThreadBrowserFragment
import co.pridalor.android.features.chat.trending.ui.TrendingMessagesFragment
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.features.group.groupdetail.firstOf
import co.pridalor.android.view_objects.chat.linkview.LinkMessageView
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.polls.chat.browser.PollBrowserFragment
import co.pridalor.android.features.group.invite.UpcomingInviteFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.chat.ui.link.ChatLinkFragment
import co.pridalor.chat.ui.media.ChatMediaFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A group's chat opened from the signed-in start shows its tabs, on its Chat tab; About, Media and Links each open their page.
 * The owner's group also shows Events, once the group's permission is stored, and it opens its page.
 * A public group whose message trends (people react to it) shows Trending, whose page lists that message.
 * A chat with a thread shows Thread, whose page lists that thread; a chat with a poll Prompts, whose page lists the poll.
 * A message with a link shows in its row, with the link's preview, and the link on the Links tab.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatTabsTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theGroupChatsTabsOpenTheirPages() {
        val (chat, _) = openedGroupChat(backend, "2025550191")
        val tabs = find<ChatTabsFragment>(chat.requireActivity().supportFragmentManager)!!
        // The chat opens on its Chat tab, the group's tabs built.
        val layout = tabs.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        val shown = { (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() } to layout.getTabAt(layout.selectedTabPosition)?.text?.toString() }
        waitFor(shown) { shown().takeIf { (names, selected) -> "About" in names && selected == "Chat" } }
        opens(tabs, "About" to AboutTabFragment::class.java, "Media" to ChatMediaFragment::class.java, "Links" to ChatLinkFragment::class.java)
    }

    @Test
    fun aLinkShowsInItsRowAndOnTheLinksTab() {
        groupChat("2025550196", "Map: https://example.com/river")
        val chat = openChat(signedInStart(backend, "2025550196").get(), "Climbing")
        // Its row shows (binding the row's link view threw before), with the link's preview: its title, the site's name on the stand-in.
        waitFor({ "the message in its row" }) { RecentChatsFragmentTest.layOut(chat.getBinding().recyclerView); chat.getBinding().recyclerView.findText("Map: https://example.com/river") }
        waitFor({ "the link's preview" }) { RecentChatsFragmentTest.layOut(chat.getBinding().recyclerView); chat.getBinding().recyclerView.firstOf<LinkMessageView>()?.findText("example.com") }
        val tabs = find<ChatTabsFragment>(chat.requireActivity().supportFragmentManager)!!
        opens(tabs, "Links" to ChatLinkFragment::class.java)
        waitFor({ "the link on its page" }) { find<ChatLinkFragment>(tabs.childFragmentManager)!!.view?.findText("https://example.com/river") }
    }

    @Test
    fun theOwnersEventsTabOpensItsPage() {
        backend.context // the app is made here, on the main thread
        val groupId = backend.signedInGroupChat("2025550192").second
        backend.call("POST", "/2.0/chat/message", "group_id=$groupId&chat=See+you+at+the+wall")
        val chat = openChat(signedInStart(backend, "2025550192").get(), "Climbing")
        opens(find<ChatTabsFragment>(chat.requireActivity().supportFragmentManager)!!, "Events" to UpcomingInviteFragment::class.java)
    }

    @Test
    fun aPublicGroupsTrendingMessageShowsOnTheTrendingTab() {
        val me = backend.tokenOf("2025550193")
        val group = Regex("\"id\":(\\d+)").find(backend.call("POST", "/2.0/groups", "name=Bouldering&is_public=1", me))!!.groupValues[1]
        val sent = backend.call("POST", "/2.0/chat/message", "group_id=$group&chat=Who+is+in+on+Saturday%3F", me)
        val key = Regex("\"key\":\"([^\"]+)\"").find(sent)!!.groupValues[1]
        // a reaction makes a public group's message trend on the stand-in
        backend.call("PUT", "/2.0/chat/emoji-reaction", "group_id=$group&firebase_key=$key&emoji=" + URLEncoder.encode("🔥", "UTF-8"), me)
        val tabs = find<ChatTabsFragment>(openChat(signedInStart(backend, "2025550193").get(), "Bouldering").requireActivity().supportFragmentManager)!!
        opens(tabs, "Trending" to TrendingMessagesFragment::class.java)
        waitFor({ "the trending message on its page" }) { find<TrendingMessagesFragment>(tabs.childFragmentManager)!!.view?.findText("Who is in on Saturday?") }
    }

    @Test
    fun theTrendingPageScrollsBackToTheOldestTrendingMessage() {
        val me = backend.tokenOf("2025550197")
        val group = Regex("\"id\":(\\d+)").find(backend.call("POST", "/2.0/groups", "name=Bouldering&is_public=1", me))!!.groupValues[1]
        // More than two pages (20 each) of trending messages, none with thread replies.
        val keys = (1..45).map { i ->
            Regex("\"key\":\"([^\"]+)\"").find(backend.call("POST", "/2.0/chat/message", "group_id=$group&chat=Route+$i", me))!!.groupValues[1]
        }
        for (key in keys) backend.call("PUT", "/2.0/chat/emoji-reaction", "group_id=$group&firebase_key=$key&emoji=" + URLEncoder.encode("🔥", "UTF-8"), me)
        val tabs = find<ChatTabsFragment>(openChat(signedInStart(backend, "2025550197").get(), "Bouldering").requireActivity().supportFragmentManager)!!
        opens(tabs, "Trending" to TrendingMessagesFragment::class.java)
        // Paging goes on past each page as the list's end nears, to the first message sent.
        waitFor({ "the oldest trending message on its page" }) {
            val list = find<TrendingMessagesFragment>(tabs.childFragmentManager)!!.requireView().firstOf<RecyclerView>()!!
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            RecentChatsFragmentTest.layOut(list)
            list.findText("Route 1")
        }
    }

    @Test
    fun aChatWithAThreadShowsTheThreadsTab() {
        val (me, groupId, key) = groupChat("2025550194", "Who brings the rope")
        backend.call("POST", "/2.0/chat/message", "group_id=$groupId&chat=I+do&parent_message_id=$key", me)
        val chat = openChat(signedInStart(backend, "2025550194").get(), "Climbing")
        val tabs = find<ChatTabsFragment>(chat.requireActivity().supportFragmentManager)!!
        opens(tabs, "Thread" to ThreadBrowserFragment::class.java)
        // Its page lists the thread under its first message.
        waitFor({ "the thread on its page" }) { find<ThreadBrowserFragment>(tabs.childFragmentManager)!!.view?.findText("Who brings the rope") }
    }

    @Test
    fun aChatWithAPollShowsThePromptsTab() {
        ComposeScreen.watch(layout = true)
        backend.context // the app is made here, on the main thread
        val (repository, _, channelId) = backend.signedInGroupChat("2025550195")
        runBlocking(Dispatchers.IO) { repository.createPoll(channelId, "Where next?", arrayOf("Fontainebleau", "Bishop"), false, false) }
        val chat = openChat(signedInStart(backend, "2025550195").get(), "Climbing")
        val tabs = find<ChatTabsFragment>(chat.requireActivity().supportFragmentManager)!!
        opens(tabs, "Prompts" to PollBrowserFragment::class.java)
        // Its page lists the chat's poll.
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows("Where next?").takeIf { it } }
    }

    /**
     * A group "Climbing" that [phone] makes on the stand-in, holding the message [text]: their token, the group's id and
     * the message's key. The app meets the chat first at its start, as a chat made elsewhere.
     */
    private fun groupChat(phone: String, text: String): Triple<String, String, String> {
        val me = backend.tokenOf(phone)
        val group = Regex("\"id\":(\\d+)").find(backend.call("POST", "/2.0/groups", "name=Climbing", me))!!.groupValues[1]
        val sent = backend.call("POST", "/2.0/chat/message", "group_id=$group&chat=" + URLEncoder.encode(text, "UTF-8"), me)
        return Triple(me, group, Regex("\"key\":\"([^\"]+)\"").find(sent)!!.groupValues[1])
    }

    /** Selects each tab named in [pages] once the view model has picked it, and waits until its page runs. */
    private fun opens(tabs: ChatTabsFragment, vararg pages: Pair<String, Class<*>>) {
        val layout = tabs.requireView().findViewById<TabLayout>(R.id.tabLayout)!!
        val tabNames = { (0 until layout.tabCount).map { layout.getTabAt(it)!!.text.toString() } }
        for ((name, page) in pages) {
            waitFor({ tabNames() }) { tabNames().takeIf { name in it } }
            // The tabs are made again as the group's permission is stored: the tap is made again on the tabs shown.
            waitFor({ "${tabNames()} ${tabs.childFragmentManager.fragments.map { it.javaClass.simpleName + it.isResumed }}" }) {
                tabNames().indexOf(name).takeIf { it >= 0 }?.let { layout.getTabAt(it)!! }?.takeIf { !it.isSelected }?.select()
                tabs.childFragmentManager.fragments.firstOrNull { page.isInstance(it) && it.isResumed && it.view != null }
            }
        }
    }
}
