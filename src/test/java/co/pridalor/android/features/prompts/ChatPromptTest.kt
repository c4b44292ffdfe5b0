package co.pridalor.android.features.prompts

import co.pridalor.android.ComposeScreen
import co.pridalor.android.fragments
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.features.polls.ChatPollTest.Companion.chatTab
import co.pridalor.android.features.chat.ChatMessageSendBottomDialog
import co.pridalor.android.features.prompts.create.PromptCreateFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import com.pridalor.core.model.ResponseType
import org.robolectric.shadows.ShadowLooper
import java.net.URL
import java.util.concurrent.TimeUnit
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
 * prompt discovery with the stand-in's prompt templates; a template picked and sent with the text
 * answer (PromptCreateFragment) reaches the stand-in and shows in the chat, and its answer button
 * opens its thread, where the answer sent replies to the prompt on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatPromptTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun discoverCreateAndAnswerAPromptFromTheChat() {
        ComposeScreen.watch(layout = true)
        val (chat, groupId) = openedGroupChat(backend, "2025550185")
        val main = chat.requireActivity()
        chat.getBinding().chatActionLayout.mediaButton.performClick()
        // The lambda gives null until the dialog is added and has its view, so this waits for the
        // sheet to be created.
        val sheet = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageSendBottomDialog>().firstOrNull()?.view }
        clickText(sheet, chat.getString(R.string.create_prompt))
        waitFor { find<PromptDiscoverFragment>(chat.requireActivity().supportFragmentManager)?.takeIf { it.isResumed } }
        // waitFor only stops on a non-null value, so takeIf { it } turns false into null. The
        // first lambda only supplies the text of the timeout message.
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows("Coffee or tea?").takeIf { it } }
        ComposeScreen.tap("Coffee or tea?")
        // The card reports the pick after its short highlight.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val manager = main.supportFragmentManager
        waitFor { find<PromptCreateFragment>(manager)?.takeIf { it.isResumed } }
        // The label is read from the chat's resources, so it is the same string that the screen
        // shows.
        val text = chat.getString(ResponseType.Text.instance.labelRes)
        waitFor({ ComposeScreen.texts() }) { ComposeScreen.shows(text).takeIf { it } }
        ComposeScreen.tap(text)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        ComposeScreen.tap(chat.getString(R.string.irl_continue))
        val messages = "${backend.baseUrl}/firestore/list/groups/$groupId/messages"
        waitFor { URL(messages).readText().takeIf { "Coffee or tea?" in it } }

        val shown = chatTab(main)
        // Each poll lays out the lists under the chat's view again, so a newly added row with
        // Answer can show while the test clock is paused.
        waitFor({ ComposeScreen.texts() }) { RecentChatsFragmentTest.layOut(shown.requireView()); ComposeScreen.shows("Answer").takeIf { it } }
        ComposeScreen.tap("Answer")
        // The thread is the first ChatFragment that is not the tab's own one and that has a view.
        val thread = waitFor { fragments(manager).filterIsInstance<ChatFragment>().firstOrNull { it !== shown && it.view != null } }
        thread.getBinding().chatActionLayout.messageInput.setText("Tea, always")
        thread.getBinding().chatActionLayout.sendButton.performClick()
        // The [^}]* part keeps the match inside one message object. [^"]+ needs a non-empty
        // parent_message, so a reply sent with no parent does not match.
        waitFor { URL(messages).readText().takeIf { Regex("\"message\":\"Tea, always\"[^}]*\"parent_message\":\"[^\"]+\"").containsMatchIn(it) } }
    }
}
