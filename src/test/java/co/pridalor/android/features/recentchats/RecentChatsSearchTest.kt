package co.pridalor.android.features.recentchats

import androidx.appcompat.widget.SearchView
import app.chat3.ChatRequestData
import co.pridalor.android.R
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.chatList
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.row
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
import org.robolectric.annotation.experimental.LazyApplication

/** The Chats tab of the signed-in start, with two group chats: a search by name lists only the chat it names. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecentChatsSearchTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun searchTheChatsByName() {
        backend.context // the app is made here, on the main thread
        val (repository, _, channelId) = backend.signedInGroupChat("2025550194")
        runBlocking(Dispatchers.IO) { repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null)) }
        // The first "id" number in the create response is taken as the new group's id.
        val chess = Regex("\"id\":(\\d+)").find(backend.call("POST", "/2.0/groups", "name=Chess"))!!.groupValues[1]
        backend.call("POST", "/2.0/chat/message", "group_id=$chess&chat=Your+move")
        val main = signedInStart(backend, "2025550194").get()
        row(main, "Climbing")

        // With submit false, only the query text changes. "Che" matches Chess but not Climbing.
        find<RecentChatsFragment>(main.supportFragmentManager)!!.requireView().findViewById<SearchView>(R.id.searchView)!!.setQuery("Che", false)
        waitFor({ chatList(main)?.let { shownTexts(it) } }) {
            // Both conditions must hold. A list that has not filtered yet, or that has filtered
            // everything out, keeps the wait going.
            chatList(main)?.let { shownTexts(it) }?.takeIf { texts -> texts.any { "Chess" in it } && texts.none { "Climbing" in it } }
        }
    }
}
