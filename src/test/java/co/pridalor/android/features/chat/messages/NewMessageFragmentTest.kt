package co.pridalor.android.features.chat.messages

import android.app.NotificationManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.layOut
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.textView
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * New message from the signed-in start, as the first commit's main screen opens it (the notification
 * reminder's Skip): a friend picked, the direct message with her is made on the backend stand-in and opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewMessageFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aFriendPickedOpensTheDirectMessageWithHer() {
        val context = backend.context // the app is made here, on the main thread
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        runBlocking(Dispatchers.IO) { backend.signIn(PHONE) }
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=" + backend.prefs.getCurrentUserId(), backend.tokenOf("+15550000001"))
        backend.call("POST", "/v3/users/me/friend-requests/accept", "friend_key=ada")
        ComposeScreen.watch()
        val main = signedInStart(backend, PHONE).get()
        val skip = main.getString(R.string.skip_for_now)
        waitUntil("the notification reminder") { ComposeScreen.shows(skip) }
        ComposeScreen.tap(skip)
        val list = waitFor { find<NewMessageFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Her row comes after the create tiles and the header: the list is scrolled to its end.
        val ada = waitFor({ (0 until (list.adapter?.itemCount ?: 0)).map { list.adapter!!.getItemViewType(it) } }) {
            list.adapter?.let { list.scrollToPosition(it.itemCount - 1) }
            layOut(list)
            textView(list, "Ada Moreno")
        }
        clickText(ada, "Ada Moreno")
        waitUntil("the direct message opened") { find<GroupDetailFragment>(main.supportFragmentManager) != null }
        waitUntil("the direct message on the stand-in") { "\"chat_key\":\"dms-" in backend.call("POST", "/2.0/users/self/chat-tab") }
    }

    companion object {
        const val PHONE = "2025550189"
    }
}
