package co.pridalor.android.features.chat

import android.content.ClipboardManager
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.longPress
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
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
import org.junit.Assert.assertEquals

/** A long press on a message of a group's chat, opened from the signed-in start, opens its options; Copy copies its text. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatMessageOptionsTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun longPressAMessageForItsOptionsAndCopyIt() {
        val chat = openedGroupChat(backend, "2025550183")
        val message = waitFor { RecentChatsFragmentTest.layOut(chat.getBinding().recyclerView); textView(chat.getBinding().recyclerView, "See you at the wall") }
        longPress(message)
        val sheet = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageOptionsSheet>().firstOrNull()?.view }
        clickText(sheet, chat.getString(R.string.copy))
        val clipboard = chat.requireContext().getSystemService(ClipboardManager::class.java)!!
        assertEquals("See you at the wall", clipboard.primaryClip?.getItemAt(0)?.text.toString())
    }
}
