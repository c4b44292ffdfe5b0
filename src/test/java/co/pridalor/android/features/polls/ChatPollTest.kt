package co.pridalor.android.features.polls

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.util.concurrent.TimeUnit
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.features.chat.tab.ChatTabsFragment
import co.pridalor.android.fragments
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import co.pridalor.android.features.chat.ChatMessageSendBottomDialog
import co.pridalor.android.features.polls.discover.PollDiscoverFragment
import co.pridalor.android.features.polls.chat.browser.PollBrowserFragment
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From a group's chat opened from the signed-in start, the send options' Create poll opens the poll
 * templates (PollDiscoverFragment); a template picked and sent (PollCreateFragment) makes the poll
 * with its options on the stand-in. The poll then shows in the chat; a tap on an option votes for it
 * on the stand-in, and the poll shows the vote, in the chat and on the group's Prompts page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatPollTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun createAPollFromTheChatAndVote() {
        ComposeScreen.watch(layout = true)
        val (chat, groupId) = openedGroupChat(backend, "2025550184")
        val main = chat.requireActivity()
        chat.getBinding().chatActionLayout.mediaButton.performClick()
        val sheet = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageSendBottomDialog>().firstOrNull()?.view }
        clickText(sheet, chat.getString(R.string.create_poll))
        waitFor { find<PollDiscoverFragment>(chat.requireActivity().supportFragmentManager)?.takeIf { it.isResumed } }
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows("Coffee or tea?").takeIf { it } }
        ComposeScreen.tap("Coffee or tea?")
        // The card reports the pick after its short highlight.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val send = chat.getString(R.string.send_poll)
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows(send).takeIf { it } }
        ComposeScreen.tap(send)
        val polls = "${backend.baseUrl}/firestore/list/groups/$groupId/polls"
        waitFor { URL(polls).readText().takeIf { "Coffee or tea?" in it && "Tea" in it } }

        val votes = { count: Int -> main.resources.getQuantityString(R.plurals.votes, count, count) }
        val page = chatTab(main)
        val shown = { text: String -> RecentChatsFragmentTest.layOut(page.requireView()); ComposeScreen.shows(text).takeIf { it } }
        waitFor({ ComposeScreen.texts() }) { shown(votes(0)) }
        // Its results are hidden until one votes, and it says so until then.
        val hint = main.getString(R.string.vote_to_see_results_poll)
        waitFor({ ComposeScreen.texts() }) { shown(hint) }
        ComposeScreen.tap("Tea", within = page.requireView()) // the Prompts page beside it shows the poll too
        waitFor { URL(polls).readText().takeIf { Regex("\"votes\":\\{\"\\d+\"").containsMatchIn(it) } }
        waitFor({ ComposeScreen.texts() }) { shown(votes(1)) }
        waitFor({ ComposeScreen.texts() }) { RecentChatsFragmentTest.layOut(page.requireView()); (!ComposeScreen.shows(hint)).takeIf { it } }
        // The group's Prompts page beside it shows the vote on its copy of the poll too.
        val prompts = fragments(main.supportFragmentManager).filterIsInstance<PollBrowserFragment>().first().requireView()
        waitFor({ ComposeScreen.texts(within = prompts) }) { votes(1).takeIf { it in ComposeScreen.texts(within = prompts) } }
    }

    companion object {
        /**
         * Back from the screens that the chat opened, the group's tabs show pages of their own: the Chat tab,
         * selected as a user taps it, and its chat page once it runs.
         */
        fun chatTab(main: FragmentActivity): ChatFragment {
            // The tabs may be made again as the screens above them close: the tap is made again on the tabs shown.
            return waitFor {
                val layout = find<ChatTabsFragment>(main.supportFragmentManager)?.view?.findViewById<TabLayout>(R.id.tabLayout)?.takeIf { it.tabCount > 1 }
                layout?.let { (0 until it.tabCount).map { i -> it.getTabAt(i)!! }.first { tab -> tab.text == "Chat" } }?.takeIf { !it.isSelected }?.select()
                fragments(main.supportFragmentManager).filterIsInstance<ChatFragment>().firstOrNull { it.isResumed && it.view != null }
            }
        }
    }
}
