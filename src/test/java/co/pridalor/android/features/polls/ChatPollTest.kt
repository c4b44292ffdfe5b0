package co.pridalor.android.features.polls

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.util.concurrent.TimeUnit
import co.pridalor.android.features.chat.ChatMessageSendBottomDialog
import co.pridalor.android.features.polls.discover.PollDiscoverFragment
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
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
 * with its options on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatPollTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun createAPollFromTheChat() {
        ComposeScreen.watch(layout = true)
        val (chat, groupId) = openedGroupChat(backend, "2025550184")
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
    }
}
