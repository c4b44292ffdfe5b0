package co.pridalor.android.features.polls

import co.pridalor.android.R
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

/** From a group's chat opened from the signed-in start, the send options' Create poll opens the poll templates. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatPollTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun createAPollFromTheSendOptions() {
        val chat = openedGroupChat(backend, "2025550184")
        chat.getBinding().chatActionLayout.mediaButton.performClick()
        val sheet = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageSendBottomDialog>().firstOrNull()?.view }
        clickText(sheet, chat.getString(R.string.create_poll))
        waitFor { find<PollDiscoverFragment>(chat.requireActivity().supportFragmentManager)?.takeIf { it.isResumed } }
    }
}
