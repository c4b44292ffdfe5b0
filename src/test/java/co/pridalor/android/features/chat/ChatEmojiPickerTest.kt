package co.pridalor.android.features.chat

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.longPress
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.chat.emoji.AddEmojiFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import emoji.EmojiAdapter
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.net.URL

/**
 * A long press on a message of a group's chat, opened from the signed-in start: the options sheet's
 * quick-reaction bar lists the app's emoji catalogue and a tap on one reacts; its add-emoji cell opens
 * the emoji picker (AddEmojiFragment), and the emoji picked there reacts too, both on the stand-in.
 * The catalogue keeps the emojis that Paint measures wider than 7 px; Robolectric's Paint measures a
 * text by its length, so the family and the people holding hands (eight chars each) are kept.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatEmojiPickerTest {
    @get:Rule
    val backend = BackendFixture()

    private val family = "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67"
    private val holdingHands = "\uD83E\uDDD1\u200D\uD83E\uDD1D\u200D\uD83E\uDDD1"

    @Test
    fun reactFromTheQuickBarAndFromThePicker() {
        val (chat, groupId) = openedGroupChat(backend, "2025550186")
        val messages = "${backend.baseUrl}/firestore/list/groups/$groupId/messages"
        val me = backend.prefs.getCurrentUserId()
        clickText(quickBarOf(chat), family)
        waitFor { URL(messages).readText().takeIf { "\"$family\":{\"$me\":" in it } }

        val bar = quickBarOf(chat)
        bar.getChildAt(bar.childCount - 1).performClick()
        ShadowLooper.idleMainLooper()
        val picker = waitFor { find<AddEmojiFragment>(chat.requireActivity().supportFragmentManager)?.view }
        waitFor { RecentChatsFragmentTest.layOut(picker); textView(picker, holdingHands) }
        clickText(picker, holdingHands)
        waitFor { URL(messages).readText().takeIf { "\"$holdingHands\":{\"$me\":" in it } }
    }

    /** The quick-reaction bar of the options sheet that a long press on the chat's message opens, once it lists the catalogue. */
    private fun quickBarOf(chat: ChatFragment): RecyclerView {
        waitFor { chat.childFragmentManager.fragments.none { it is ChatMessageOptionsSheet }.takeIf { it } }
        val list = chat.getBinding().recyclerView
        longPress(waitFor { RecentChatsFragmentTest.layOut(list); textView(list, "See you at the wall") })
        val sheet = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageOptionsSheet>().firstOrNull()?.view }
        return waitFor({ RecentChatsFragmentTest.shownTexts(sheet) }) { RecentChatsFragmentTest.layOut(sheet); quickBar(sheet)?.takeIf { textView(it, family) != null } }
    }

    /** The options sheet's quick-reaction bar: its emojis, then the cell that opens the picker. */
    private fun quickBar(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is EmojiAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { quickBar(view.getChildAt(it)) }
        else -> null
    }
}
