package co.pridalor.android.features.prompts

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatMessageSendBottomDialog
import co.pridalor.android.features.prompts.discover.PromptDiscoverFragment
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
 * From a group's chat opened from the signed-in start, the send options' Create prompt opens the
 * prompt discovery with the stand-in's prompt templates.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatPromptTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun discoverPromptsFromTheChat() {
        ComposeScreen.watch(layout = true)
        val (chat, _) = openedGroupChat(backend, "2025550185")
        chat.getBinding().chatActionLayout.mediaButton.performClick()
        val sheet = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageSendBottomDialog>().firstOrNull()?.view }
        clickText(sheet, chat.getString(R.string.create_prompt))
        waitFor { find<PromptDiscoverFragment>(chat.requireActivity().supportFragmentManager)?.takeIf { it.isResumed } }
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows("Coffee or tea?").takeIf { it } }
    }
}
