package co.pridalor.android.features.createinvite.inviteaction

import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.waitUntil
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.features.createinvite.shown
import co.pridalor.android.features.createinvite.tapEdit
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import androidx.appcompat.app.AppCompatActivity
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.fragments
import android.content.Intent
import app.prefs.AppPreferences
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.features.createinvite.InviteFragment
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.widget.Toolbar
import android.widget.ImageButton
import androidx.core.view.children
import co.pridalor.android.features.chat.tab.ChatTabsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A guest's RSVP from the start: an event that a seeded user hosts and invites the user to shows in
 * the calendar; opened from there, its details tab offers EventActionFragment's buttons: Join, Join
 * again to leave, and Interested are stored on the backend stand-in. While the host has the event's
 * chat off, the guest's chat has no input. Back, the arrow's or the system's, leaves the event's
 * tabs, and returns to them, with the detail, from the host's detail or edit form shown over them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GuestRsvpTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aGuestJoinsAnEventOpenedFromTheCalendar() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val me = AppPreferences(backend.context).getCurrentUserId()
        val host = backend.tokenOf("+15550000001")
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&user_ids=$me&" + tomorrow(), host)
        val eventId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]

        val event = openEventDetails(main, "Climbing night")
        val join = main.getString(R.string.join)
        waitUntil("the RSVP buttons") { event.window.decorView.findText(join) != null }
        event.window.decorView.findText(join)!!.performClick()
        val stored = { backend.call("GET", "/1.0/invite/fetch/$eventId", null, host) }
        waitUntil("the join stored") { stored().contains("\"users_attending_count\":2") }
        // The detail's Going counter comes to the new count by itself (the event loads again after the join).
        val detail = awaitValue { shown<RecyclerView>(event as AppCompatActivity, R.id.mainRecyclerView) }
        waitUntil("2 going on the detail") {
            RecentChatsFragmentTest.layOut(detail)
            val going = detail.findText(main.getString(R.string.attending_title)).also { if (it == null) detail.scrollBy(0, 300) }
            (going?.parent as? View)?.findViewById<TextView>(R.id.counter)?.text == "2"
        }
        detail.scrollToPosition(0)
        // Join again, once the button shows the guest joined, leaves; Interested then marks the guest interested.
        waitUntil("the join shown") { event.window.decorView.findText(join)!!.isSelected }
        event.window.decorView.findText(join)!!.performClick()
        waitUntil("the leave stored") { stored().contains("\"users_attending_count\":1") }
        event.window.decorView.findText(main.getString(R.string.interested))!!.performClick()
        waitUntil("the interest stored") { stored().contains("\"users_interested_count\":1") }
    }

    @Test
    fun aGuestIsNotOfferedToAddAPhoto() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val me = AppPreferences(backend.context).getCurrentUserId()
        backend.call("POST", "/2.0/invite/new", "title=Climbing+night&image=http%3A%2F%2F127.0.0.1%2Fx.png&user_ids=$me&" + tomorrow(), backend.tokenOf("+15550000001"))

        // Another user's event, with a picture: its header has no Add photo (the photos sheet that changes it) for the guest.
        val event = openEventDetails(main, "Climbing night")
        waitUntil("the RSVP buttons") { event.window.decorView.findText(main.getString(R.string.join)) != null }
        assertNull(event.window.decorView.findText(main.getString(R.string.add_photo)))
    }

    @Test
    fun aGuestHasNoChatInputWhileTheHostHasTheEventsChatOff() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val me = AppPreferences(backend.context).getCurrentUserId()
        val host = backend.tokenOf("+15550000001")
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&is_chat_disabled=1&user_ids=$me&" + tomorrow(), host)
        val eventId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]

        // The event's chat closes its input (ChatFragment.onPermissionStateChanged) while the host has the chat off.
        val input = { event: Activity -> fragments((event as AppCompatActivity).supportFragmentManager).filterIsInstance<ChatFragment>().firstOrNull()?.getBinding()?.chatActionLayout?.root }
        val open = { Robolectric.buildActivity(InviteActivity::class.java, awaitValue { shadowOf(main).nextStartedActivity }).setup().get() }
        ComposeScreen.tapDescribed(main.getString(R.string.calendar))
        waitUntil("the event in the calendar") { ComposeScreen.shows("Climbing night") }
        ComposeScreen.tap("Climbing night")
        val closed = open()
        waitUntil("the chat's input closed") { input(closed)?.visibility == View.GONE }
        // The pager fills its place, so the Event details page is made beside the Chat page (offscreenPageLimit), before any tap.
        assertNotNull(fragments(closed.supportFragmentManager).filterIsInstance<InviteFragment>().firstOrNull()?.view)
        // The host turns it on: the event opened again gives the input back.
        backend.call("POST", "/2.0/invite/update", "invite_id=$eventId&is_chat_disabled=0", host)
        ComposeScreen.tap("Climbing night")
        val reopened = open()
        waitUntil("the chat's input back") { input(reopened)?.visibility == View.VISIBLE }
    }

    @Test
    fun backLeavesTheEventForTheCalendar() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        // The user's own event: the host's side, whose detail has Edit.
        backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())
        ComposeScreen.tapDescribed(main.getString(R.string.calendar))
        val arrow = { event: Activity -> event.requireViewById<Toolbar>(R.id.toolbar).children.filterIsInstance<ImageButton>().first().performClick() }
        val tabsShown = { event: AppCompatActivity -> fragments(event.supportFragmentManager).filterIsInstance<ChatTabsFragment>().firstOrNull()?.view?.isShown == true }
        val tab = { event: AppCompatActivity, name: String ->
            awaitValue { eventTab(event, name) }.select()
            waitUntil("the $name tab") { fragments(event.supportFragmentManager).any { (if (name == "Chat") it is ChatFragment else it is InviteFragment) && it.view?.isShown == true } }
        }
        val open = { name: String -> ComposeScreen.tap("Climbing night", main); (eventDetailsTab(main, "Climbing night") as AppCompatActivity).also { tab(it, name) } }
        val left = { event: Activity -> waitUntil("the event left by its arrow") { event.isFinishing }; assertTrue(ComposeScreen.shows("Climbing night", main)) }
        val detail = { name: String -> open(name).also { event ->
            event.requireViewById<View>(R.id.toolbarTitleLayout).requireViewById<View>(R.id.container).performClick()
            waitUntil("the detail over the tabs") { !tabsShown(event) && event.supportFragmentManager.findFragmentByTag("InviteFragment")?.isVisible == true }
        } }

        // From the event's tabs, the toolbar's arrow and the system's Back each leave it for the calendar.
        open("Chat").also { arrow(it) }.also(left)
        val byBack = open("Chat")
        byBack.onBackPressedDispatcher.onBackPressed()
        assertTrue(byBack.isFinishing)
        for (name in listOf("Chat", "Event details")) {
            // From either tab, its title shows the event's detail over the tabs: the arrow returns to them, and one arrow more leaves.
            val viewed = detail(name)
            arrow(viewed)
            waitUntil("the tabs again") { tabsShown(viewed) }
            arrow(viewed)
            left(viewed)
            // The detail's Edit, then the system's Back: the tabs again, with the detail (not the form) in Event details; one arrow leaves.
            val edited = detail(name)
            tapEdit(edited, "Climbing night")
            awaitValue { shown<View>(edited, R.id.titleEditText) }
            edited.onBackPressedDispatcher.onBackPressed()
            waitUntil("the tabs after Back") { tabsShown(edited) }
            tab(edited, "Event details")
            waitUntil("the detail in Event details") { shown<View>(edited, R.id.expandTitleTextView) != null && shown<View>(edited, R.id.titleEditText) == null }
            arrow(edited)
            left(edited)
        }
    }
}

/** The event of [title] opened from the calendar (the top bar's icon, its row), on its Event details tab. */
internal fun openEventDetails(main: Activity, title: String): Activity {
    ComposeScreen.tapDescribed(main.getString(R.string.calendar))
    waitUntil("the event in the calendar") { ComposeScreen.shows(title) }
    ComposeScreen.tap(title)
    return eventDetailsTab(main, title)
}

/** [event]'s tab named [name], once its tabs show. */
internal fun eventTab(event: Activity, name: String) =
    event.findViewById<TabLayout>(R.id.tabLayout)?.let { tabs -> (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.firstOrNull { it.text == name } }

/** The event screen that [main] started, once the event of [title] is loaded, on its Event details tab. */
internal fun eventDetailsTab(main: Activity, title: String): Activity = eventDetailsTab(awaitValue { shadowOf(main).nextStartedActivity }, title)

/** The event screen [opened] (an intent that the app started), once the event of [title] is loaded, on its Event details tab ([tabbed]: a screen with the chat's tabs). */
internal fun eventDetailsTab(opened: Intent, title: String, tabbed: Boolean = true): Activity {
    assertEquals(InviteActivity::class.java.name, opened.component?.className)
    val event = Robolectric.buildActivity(InviteActivity::class.java, opened).setup().get()
    val tab = { eventTab(event, "Event details") }
    // The event loaded (its title on the Event details page, laid out or not while the Chat tab shows) before any tap: a later load would put back its state and title.
    val details = { co.pridalor.android.fragments(event.supportFragmentManager).filterIsInstance<co.pridalor.android.features.createinvite.InviteFragment>().firstOrNull()?.view }
    waitUntil("the event's title and tabs") { details()?.findViewById<android.widget.TextView>(R.id.expandTitleTextView)?.text?.toString() == title && (!tabbed || tab() != null) }
    tab()?.select()
    return event
}
