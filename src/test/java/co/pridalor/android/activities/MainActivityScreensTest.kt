package co.pridalor.android.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.createinvite.InviteFragment
import co.pridalor.android.features.createinvite.InviteMenuBottomDialog
import co.pridalor.android.features.createinvite.inviteaction.openEventDetails
import co.pridalor.android.features.group.celebration.GroupCelebrationFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.features.group.groupdetail.firstOf
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.sharing.ShareSheet
import co.pridalor.android.fragments
import co.pridalor.android.features.group.invitemembers.InviteMembersFragment
import co.pridalor.android.features.launch.LaunchScreenActivity
import co.pridalor.android.features.people.ui.DiscoveryPeopleFragment
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.withoutCrashes
import common.CelebrationFragment
import co.pridalor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Screens that MainActivity opens, signed in, as the app's component injects them: the launcher's
 * shortcuts and links (an event's as the app shares it, a group's) forwarded to it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityScreensTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theCreateGroupShortcutOpensTheGroupMembersPicker() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        // The launcher forwards its "create_group" action (an app shortcut) to MainActivity.
        val main = signedInStart(backend, intent = Intent("create_group").setClass(app, LaunchScreenActivity::class.java))

        // Its view model comes from the factory that only InviteMembersFragmentInjector sets.
        val picker = { main.get().supportFragmentManager.fragments.filterIsInstance<InviteMembersFragment>().firstOrNull()?.takeIf { it.view != null } }
        waitUntil("the group members picker") { picker() != null }
        assertNotNull(picker()!!.viewModelFactory)
    }

    @Test
    fun theCreateInviteShortcutOpensANewEvent() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val main = signedInStart(backend, intent = Intent("create_invite").setClass(app, LaunchScreenActivity::class.java))
        val next = shadowOf(main.get()).nextStartedActivity
        assertEquals(InviteActivity::class.java.name, next?.component?.className)
        assertNotNull(Robolectric.buildActivity(InviteActivity::class.java, next).setup().get().findViewById<View>(R.id.titleEditText))
    }

    @Test
    fun anEventLinkAsSharedOpensTheEvent() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity
        // The event's menu, Share, then the share sheet's system share: the link goes out through the chooser.
        val toolbar = { fragments(event.supportFragmentManager).filterIsInstance<InviteFragment>().firstOrNull()?.view?.findViewById<Toolbar>(R.id.toolbar) }
        awaitValue { toolbar()?.menu?.findItem(R.id.action_more)?.actionView }.performClick()
        clickText(awaitValue { fragments(event.supportFragmentManager).filterIsInstance<InviteMenuBottomDialog>().firstOrNull()?.view }, event.getString(R.string.share))
        val sheet = { fragments(event.supportFragmentManager).firstOrNull { it is ShareSheet }?.view }
        val options = awaitValue { sheet()?.firstOf<RecyclerView>()?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        options.scrollToPosition(options.adapter!!.itemCount - 1)
        (awaitValue { sheet()?.findText(event.getString(R.string.shareOther)) }.parent as View).findViewById<View>(R.id.mAppIconImg)!!.performClick()
        val link = shadowOf(event).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

        // Android hands the link to the launcher, which routes it to MainActivity, which opens the event.
        val launch = Robolectric.buildActivity(LaunchScreenActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, LaunchScreenActivity::class.java)).setup()
        val home = Robolectric.buildActivity(MainActivity::class.java, awaitValue { shadowOf(launch.get()).nextStartedActivity }).setup()
        val next = awaitValue { shadowOf(home.get()).nextStartedActivity }
        assertEquals(InviteActivity::class.java.name, next.component?.className)
        val opened = Robolectric.buildActivity(InviteActivity::class.java, next).setup().get()
        // The title on the Event details page, laid out or not while the Chat tab shows.
        waitUntil("the event's title") { fragments(opened.supportFragmentManager).filterIsInstance<InviteFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.expandTitleTextView)?.text?.toString() == "Climbing night" }
    }

    @Test
    fun aGroupLinkOpensTheGroupsJoinSheet() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val created = backend.call("POST", "/2.0/groups", "name=Chess&is_public=1", backend.tokenOf("+15550000001"))
        val key = Regex("\"key\":\"(g[^\"]+)\"").find(created)!!.groupValues[1]
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://share.example/dl?g=$key")).setClass(app, LaunchScreenActivity::class.java)
        val main = signedInStart(backend, intent = link)

        // The launcher forwards the group's key to MainActivity, which asks the backend and offers the group to join.
        val sheet = { main.get().supportFragmentManager.fragments.filterIsInstance<GroupCelebrationFragment>().firstOrNull()?.view }
        waitUntil("the group's join sheet") { sheet()?.findText("Chess") != null }
    }

    /** Ada adds the user to her group while the app runs: the group celebration shows once, its Got it closes it, and the app goes on. */
    @Test
    fun beingAddedToAGroupShowsItsCelebrationOnce() = withoutCrashes {
        val main = signedInStart(backend)
        // While the app runs: the Chats tab has read its trigger (its first read only records it).
        waitUntil("the Chats tab's trigger") { backend.prefs.getLongPref("KEY_LAST_TIME_CHAT_TAB") > 0 }
        val ada = backend.tokenOf("+15550000001")
        val group = Regex("\"id\":(\\d+)").find(backend.call("POST", "/2.0/groups", "name=Book+Club&is_public=0", ada))!!.groupValues[1]
        backend.call("PUT", "/2.0/groups/$group/users", "user_ids=[" + backend.prefs.getCurrentUserId() + "]", ada)

        val celebration = { main.get().supportFragmentManager.fragments.filterIsInstance<CelebrationFragment>() }
        waitUntil("the group's celebration") { celebration().firstOrNull()?.view?.isShown == true }
        celebration().single().requireView().findViewById<View>(R.id.celebrationAction)!!.performClick()
        waitUntil("the celebration closed") { celebration().isEmpty() }
        // The tab's screen that the celebration took the place of is back.
        assertEquals(1, main.get().supportFragmentManager.fragments.filterIsInstance<DiscoveryPeopleFragment>().count { it.isVisible })
        // The app goes on: the Chats tab lists the group, and no second celebration comes.
        RecentChatsFragmentTest.row(main.get(), "Book Club")
        assertEquals(0, celebration().size)
    }
}
