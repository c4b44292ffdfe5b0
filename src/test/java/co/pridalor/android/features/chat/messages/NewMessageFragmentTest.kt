package co.pridalor.android.features.chat.messages

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * New message from the signed-in start, as the first commit's main screen opens it (the notification
 * reminder's Skip): a friend picked, the direct message with her is made on the backend stand-in and opens;
 * the private group tile, friends picked and the group named: the group is made with them and its chat opens.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NewMessageFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aFriendPickedOpensTheDirectMessageWithHer() {
        val (main, list) = newMessage(PHONE, "ada" to "+15550000001")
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

    @Test
    fun friendsPickedForAPrivateGroupMakeItAndOpenItsChat() {
        val (main, list) = newMessage("2025550196", "ada" to "+15550000001", "benok" to "+15550000002")
        val create = main.getString(R.string.create_private_group)
        waitFor { layOut(list); textView(list, create) }
        clickText(list, create)
        val invite = waitFor { find<InviteMembersFragment>(main.supportFragmentManager)?.view }
        val friends = invite.findViewById<RecyclerView>(R.id.recyclerView)!!
        for (name in listOf("Ada Moreno", "Ben Okafor")) {
            waitFor { layOut(friends); (0 until friends.childCount).map(friends::getChildAt).firstOrNull { it.findText(name) != null } ?: null.also { friends.scrollBy(0, 200) } }.performClick()
        }
        invite.findViewById<View>(R.id.nextButton)!!.performClick()
        waitUntil("the new group's screen") { ComposeScreen.shows("@ada") && ComposeScreen.shows("@benok") }
        ComposeScreen.type(main.getString(R.string.add_group_name), "Rope team")
        ComposeScreen.tap(main.getString(R.string.create))
        val groupId = waitFor { find<GroupDetailFragment>(main.supportFragmentManager)?.arguments?.getLong("groupId")?.takeIf { it > 0 } }
        waitUntil("the group's chat opened") { find<ChatFragment>(main.supportFragmentManager) != null }
        val members = backend.call("GET", "/2.0/groups/$groupId/members")
        assertTrue(members, "Ada" in members && "Ben" in members)
    }

    /** Signed in as [phone] with [friends] (user name to phone) accepted, the new message sheet that the reminder's Skip opens: its list. */
    private fun newMessage(phone: String, vararg friends: Pair<String, String>): Pair<MainActivity, RecyclerView> {
        val context = backend.context // the app is made here, on the main thread
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        runBlocking(Dispatchers.IO) { backend.signIn(phone) }
        for ((name, friendPhone) in friends) {
            backend.call("POST", "/v3/users/me/friend-requests", "friend_key=" + backend.prefs.getCurrentUserId(), backend.tokenOf(friendPhone))
            backend.call("POST", "/v3/users/me/friend-requests/accept", "friend_key=$name")
        }
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend, phone).get()
        val skip = main.getString(R.string.skip_for_now)
        waitUntil("the notification reminder") { ComposeScreen.shows(skip) }
        ComposeScreen.tap(skip)
        return main to waitFor { find<NewMessageFragment>(main.supportFragmentManager)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
    }

    companion object {
        const val PHONE = "2025550189"
    }
}
