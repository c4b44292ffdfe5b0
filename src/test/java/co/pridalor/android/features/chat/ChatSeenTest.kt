package co.pridalor.android.features.chat

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat3.ChatRequestData
import co.pridalor.android.R
import co.pridalor.android.TextMeasuringPaint
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openChat
import co.pridalor.android.features.chat.messages.seen.SeenByUsersFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Seen-by from the signed-in start: the current user's message in a group's chat shows "Seen" once another member reads
 * the chat on the stand-in (their read mark in Firestore's chat_metadata_read), and a tap on it lists who has seen it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [TextMeasuringPaint::class]) // the seen mark is set as PrecomputedText (setTextSafely)
class ChatSeenTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aMessageAnotherMemberReadsShowsSeen() {
        backend.context // the app is made here, on the main thread
        val (repository, groupId, channelId) = backend.signedInGroupChat("2025550191")
        runBlocking(Dispatchers.IO) { repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null)) }
        val token = backend.tokenOf("2025550192")
        val id = Regex("\"id\":(\\d+)").find(backend.call("GET", "/2.0/user/self", null, token))!!.groupValues[1]
        backend.call("PUT", "/2.0/groups/$groupId/users", "user_ids=[$id]")
        val chat = openChat(signedInStart(backend, "2025550191").get(), "Climbing")
        waitFor { shownTexts(chat.requireView().also { RecentChatsFragmentTest.layOut(it) }).takeIf { texts -> "See you at the wall" in texts.joinToString() } }

        // The other member reads the chat.
        backend.call("PUT", "/2.0/chat/last-seen", "group_id=$groupId", token)
        val seen = chat.getString(R.string.seen)
        val label = waitFor({ shownTexts(chat.requireView()) }) {
            RecentChatsFragmentTest.layOut(chat.requireView())
            chat.requireView().findViewById<TextView>(R.id.mSeenStatusTxt)?.takeIf { it.isShown && it.text.toString() == seen }
        }
        label.performClick()
        // The sheet lists those who have read the chat since: the member, and the user, who read it on opening it.
        waitFor({ chat.childFragmentManager.fragments }) {
            find<SeenByUsersFragment>(chat.childFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.takeIf { it.itemCount == 2 }
        }
    }
}
