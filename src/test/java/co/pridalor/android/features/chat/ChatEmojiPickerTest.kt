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
 * A long press on a message of a group's chat, opened from the signed-in start, then the options'
 * add-emoji cell opens the emoji picker (AddEmojiFragment), which lists the app's emoji catalogue;
 * the emoji picked reacts to the message on the stand-in.
 * The catalogue keeps the emojis that Paint measures wider than 7 px; Robolectric's Paint measures a
 * text by its length, so the family (three people joined, eight chars) is one that it keeps.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatEmojiPickerTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun reactWithAnEmojiPickedFromTheCatalogue() {
        val (chat, groupId) = openedGroupChat(backend, "2025550186")
        val manager = chat.requireActivity().supportFragmentManager
        val list = chat.getBinding().recyclerView
        longPress(waitFor { RecentChatsFragmentTest.layOut(list); textView(list, "See you at the wall") })
        val sheet = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageOptionsSheet>().firstOrNull()?.view }
        val bar = waitFor { quickBar(sheet)?.takeIf { it.childCount > 0 } }
        bar.getChildAt(bar.childCount - 1).performClick()
        ShadowLooper.idleMainLooper()

        val picker = waitFor { find<AddEmojiFragment>(manager)?.view }
        val family = "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67"
        waitFor { RecentChatsFragmentTest.layOut(picker); textView(picker, family) }
        clickText(picker, family)
        val me = backend.prefs.getCurrentUserId()
        waitFor { URL("${backend.baseUrl}/firestore/list/groups/$groupId/messages").readText().takeIf { "\"$family\":{\"$me\":" in it } }
    }

    /** The options sheet's quick-reaction bar: its emojis, then the cell that opens the picker. */
    private fun quickBar(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter is EmojiAdapter -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { quickBar(view.getChildAt(it)) }
        else -> null
    }
}
