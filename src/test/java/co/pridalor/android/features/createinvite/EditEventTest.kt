/*
 * Exercises the host's edits to an event through the real screens on Robolectric, against a
 * BackendFixture. Each test creates an event on the backend, opens it with openEventDetails (or
 * from Explore), and changes one thing. It saves with the main action button and then polls the
 * backend's fetch until the change is there. The two helpers at the end are shared by every test:
 * tapEdit opens the editor once the event is loaded, and shown finds a visible view inside any
 * InviteFragment. Long forms are reached by scrolling lists 300 px at a time until the wanted row
 * appears.
 */
package co.pridalor.android.features.createinvite

import co.pridalor.android.fragments
import co.pridalor.android.flat
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.features.createinvite.inviteaction.eventDetailsTab
import co.pridalor.android.features.createinvite.inviteaction.openEventDetails
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.appcompat.app.AppCompatActivity
import org.junit.Rule
import androidx.appcompat.widget.SearchView
import co.pridalor.android.features.createinvite.location.SearchLocationFragment
import co.pridalor.android.fragments.InviteMapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import co.pridalor.android.TextMeasuringPaint

/**
 * An event edited by its host from the start: opened from the calendar, its menu's Edit lets the
 * title change; saved, the new title is stored on the backend stand-in and shown again.
 * A public one of theirs opened from Explore shows its "More like this" section; its Edit deletes it.
 * Its place opens on a map (Robolectric has no Play services: the map's area says so).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [TextMeasuringPaint::class])
class EditEventTest {
    /**
     * A fresh backend for each test. Both the app and the test's own calls reach it.
     */
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theHostEditsAnEventsTitleFromItsDetail() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())
        // The new event's id is read from the create response. For example, "id":57 gives "57". It
        // is later used to fetch the stored event.
        val eventId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]

        val event = openEventDetails(main, "Climbing night") as AppCompatActivity
        tapEdit(event, "Climbing night")

        // The title field must first show the created title before it is replaced.
        awaitValue { shown<EditText>(event, R.id.titleEditText) }.also { assertEquals("Climbing night", it.text.toString()) }.setText("Bouldering night")
        shown<TextView>(event, R.id.mainActionButton)!!.performClick()
        // The title is checked in two places: on the backend and in the detail's expanded title.
        waitUntil("the new title stored") { backend.call("GET", "/1.0/invite/fetch/$eventId").contains("Bouldering night") }
        waitUntil("the new title shown") { shown<TextView>(event, R.id.expandTitleTextView)?.text?.toString() == "Bouldering night" }
    }

    @Test
    fun theHostAddsAWeeklyRepeatInItsEdit() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())
        val eventId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity
        tapEdit(event, "Climbing night")
        // repeatWeekly sets the weekly repeat in the form.
        repeatWeekly(event)

        // Saved for all its plans: the stand-in holds the repeat, and the event shows it again.
        awaitValue { shown<TextView>(event, R.id.mainActionButton)?.takeIf { it.isEnabled } }.performClick()
        // A repeating event asks which plans the update applies to. The test waits for that
        // sheet's view and picks all recurring plans.
        val sheet = awaitValue { fragments(event.supportFragmentManager).filterIsInstance<com.pridalor.ui.sheet.ConfirmUpdateRecurringInviteSheet>().firstOrNull()?.view }
        RecentChatsFragmentTest.clickText(sheet, event.getString(R.string.all_recurring_plans))
        waitUntil("the repeat stored") { backend.call("GET", "/1.0/invite/fetch/$eventId").contains("\"frequency\":\"WEEKLY\"") }
        // Done means two things: the main action button is gone, so the editor has closed, and the
        // metadata list shows the weekly repeat text.
        waitUntil("the repeat shown") { shown<TextView>(event, R.id.mainActionButton) == null && metadataList(event)?.let { RecentChatsFragmentTest.textView(it, event.getString(R.string.repeat_weekly)) } != null }
    }

    @Test
    fun aPrivateEventsEditReadsPrivate() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity
        tapEdit(event, "Climbing night")

        // The form's privacy row, scrolled to: the event (not public) reads Private, and says who sees it.
        val privacy = event.getString(R.string.privacy_level) + " • " + event.getString(R.string.privacy_level_private)
        // A miss scrolls the metadata list 300 px and yields false, so each retry looks further
        // down the form.
        waitUntil("the privacy row") { ComposeScreen.shows(privacy, event) || false.also { metadataList(event)?.scrollBy(0, 300) } }
        assertTrue(ComposeScreen.shows(event.getString(R.string.private_events_description), event))
    }

    @Test
    fun theHostSwitchesAnEventsChatAndGuestInvitesInItsEdit() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())
        val eventId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity
        tapEdit(event, "Climbing night")

        // The form's Settings, scrolled to: the event chat switched off, guests let invite (off for the stand-in's event), then saved.
        for ((setting, now) in listOf(R.string.event_chat to R.string.off_uppercase, R.string.guest_can_invite_title to R.string.on_uppercase).map { event.getString(it.first) to event.getString(it.second) }) {
            waitUntil("$setting shown") { ComposeScreen.shows(setting, event) || false.also { metadataList(event)?.scrollBy(0, 300) } }
            // ComposeScreen.tapBeside taps next to the label rather than on it.
            ComposeScreen.tapBeside(setting, event)
            // After the tap, the label and its new state must read as "label • state".
            waitUntil("$setting $now") { ComposeScreen.shows("$setting • $now", event) }
        }
        awaitValue { shown<TextView>(event, R.id.mainActionButton)?.takeIf { it.isEnabled } }.performClick()
        // Both substrings must appear in one fetch, which proves the two switches were saved
        // together.
        waitUntil("the settings stored") { backend.call("GET", "/1.0/invite/fetch/$eventId").let { "\"is_chat_disabled\":1" in it && "\"type\":1" in it } }
    }

    @Test
    fun theHostsPublicEventOpenedFromExploreShowsMoreLikeThisAndItsEditDeletesIt() {
        // Made on another device (not stored on this one), the host's public event opens from Explore
        // with "More like this": the event shows that section, its placeholders while it has no plans.
        ComposeScreen.watch(layout = true)
        // The event is created before signing in and with another user's token, so it is public
        // and not stored on this device.
        backend.call("POST", "/2.0/invite/new", "title=Sunset+walk&is_public=1&latitude=40.8&longitude=-73.97&" + tomorrow(), backend.tokenOf("2025550100"))
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.explore))
        waitUntil("the host's event listed") { ComposeScreen.shows("Sunset walk") }
        ComposeScreen.tap("Sunset walk")
        // Tapping the event in Explore opens its detail tab, which eventDetailsTab returns as the
        // event activity.
        val event = eventDetailsTab(main, "Sunset walk") as AppCompatActivity

        val list = awaitValue { shown<RecyclerView>(event, R.id.mainRecyclerView) }
        // Each try lays out the list and scrolls it 300 px. It succeeds once More like this
        // appears and some other visible nested RecyclerView has at least one child.
        waitUntil("More like this, its placeholders laid out") {
            RecentChatsFragmentTest.layOut(list)
            list.scrollBy(0, 300)
            RecentChatsFragmentTest.textView(list, event.getString(R.string.more_like_this)) != null &&
                list.flat().any { it is RecyclerView && it !== list && it.isShown && it.childCount > 0 }
        }

        // Edited, the event shows the edit form down to the host's Delete event, which deletes it once confirmed.
        tapEdit(event, "Sunset walk")
        // The editor's list is looked up again because the detail's list no longer applies.
        val form = awaitValue { shown<RecyclerView>(event, R.id.mainRecyclerView) }
        val delete = event.getString(R.string.delete_event)
        waitUntil("Delete event in the edit form") {
            RecentChatsFragmentTest.layOut(form)
            ComposeScreen.shows(delete, event) || false.also { form.scrollBy(0, 300) }
        }
        // The edit form does not carry the More like this section.
        assertNull(RecentChatsFragmentTest.textView(form, event.getString(R.string.more_like_this)))
        ComposeScreen.tap(delete, event)
        // Confirms the deletion with the positive button of the latest AlertDialog.
        awaitValue { ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog }.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // The event counts as deleted once its title is missing from the explore listing.
        waitUntil("the event deleted on the stand-in") { "Sunset walk" !in backend.call("GET", "/2.0/user/explore") }
    }

    @Test
    fun theHostPicksAnEventsTimeZoneInItsEdit() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        // The event is created with Europe/Paris as its zone.
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&timezone=Europe%2FParis&" + tomorrow())
        val eventId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity
        tapEdit(event, "Climbing night")

        // The edit form's time zone row (the event's zone; the device's where the event gave none), scrolled to.
        val zones = listOf("Europe/Paris", java.util.TimeZone.getDefault().id).map { java.util.TimeZone.getTimeZone(it).displayName }
        // A lambda, so every use looks up the visible InviteFragment view afresh instead of
        // holding an old view.
        val detail = { fragments(event.supportFragmentManager).filterIsInstance<InviteFragment>().firstNotNullOfOrNull { it.view?.takeIf { view -> view.isShown } } }
        // Until one of the zone names is found, each miss scrolls every RecyclerView in the detail
        // by 300 px and yields null.
        awaitValue {
            detail()?.let { root ->
                zones.firstNotNullOfOrNull { RecentChatsFragmentTest.textView(root, it) }
                    ?: run { root.flat().filterIsInstance<RecyclerView>().forEach { list -> list.scrollBy(0, 300) }; null }
            }
        }
        // Clicks whichever of the two zone names is actually shown.
        RecentChatsFragmentTest.clickText(detail()!!, zones.first { RecentChatsFragmentTest.textView(detail()!!, it) != null })

        waitUntil("the time zone picker") { ComposeScreen.shows(event.getString(R.string.search_timezone)) }
        // The search is typed into the field labelled by the search_timezone string.
        ComposeScreen.type(event.getString(R.string.search_timezone), "Tokyo")
        waitUntil("Japan's zone listed") { ComposeScreen.shows("Japan") }
        ComposeScreen.tap("Japan")
        // Japan has to show as selected before saving, or the save would keep the old zone.
        waitUntil("Japan's zone picked") { ComposeScreen.selectedBeside("Japan") }
        ComposeScreen.tap(event.getString(R.string.save), last = true)
        // Back in the form, the zone row must show the display name of Asia/Tokyo.
        waitUntil("the picked zone shown") { RecentChatsFragmentTest.textView(detail()!!, java.util.TimeZone.getTimeZone("Asia/Tokyo").displayName) != null }

        // Saved, the event holds the picked zone on the stand-in.
        awaitValue { shown<TextView>(event, R.id.mainActionButton) }.performClick()
        // The stored event's JSON must contain Tokyo once the main action button is clicked.
        waitUntil("the zone stored") { backend.call("GET", "/1.0/invite/fetch/$eventId").contains("Tokyo") }
    }

    @Test
    fun theHostAddsAPlaceInItsEdit() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())
        val eventId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity
        tapEdit(event, "Climbing night")

        // The edit form's empty place row (its hint), scrolled to, opens the place search.
        val hint = event.getString(R.string.add_location)
        // Same fresh lookup of the visible InviteFragment view as in the time zone test.
        val detail = { fragments(event.supportFragmentManager).filterIsInstance<InviteFragment>().firstNotNullOfOrNull { it.view?.takeIf { view -> view.isShown } } }
        // The empty place row is recognised by its add_location hint. Each miss scrolls the
        // detail's lists 300 px.
        val row = awaitValue {
            detail()?.let { root ->
                root.flat().firstOrNull { it is TextView && it.isShown && it.hint?.toString() == hint }
                    ?: run { root.flat().filterIsInstance<RecyclerView>().forEach { list -> list.scrollBy(0, 300) }; null }
            }
        }
        // Walks up from the row through its parents, starting with the row itself, and clicks the
        // first one with a click listener.
        generateSequence(row) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        val search = awaitValue { fragments(event.supportFragmentManager).filterIsInstance<SearchLocationFragment>().firstOrNull()?.view?.takeIf { it.isShown } }
        // setQuery with submit false fills in the query without submitting it.
        search.flat().filterIsInstance<SearchView>().first().setQuery("Central Park", false)
        // Central Park is clicked in the search's locationList.
        RecentChatsFragmentTest.clickText(search.requireViewById<android.view.View>(R.id.locationList), "Central Park")
        val add = search.flat().filterIsInstance<TextView>().first { it.text.toString() == "Add" }
        // Add becomes enabled only after a place is picked. Clicking it earlier would do nothing.
        waitUntil("a place picked") { add.isEnabled }
        add.performClick()

        // The form shows the place picked; saved, the stand-in holds it.
        waitUntil("the place in the form's place row") { detail()?.flat()?.any { it is TextView && it.isShown && it.hint?.toString() == hint && it.text.toString() == "Central Park" } == true }
        awaitValue { shown<TextView>(event, R.id.mainActionButton)?.takeIf { it.isEnabled } }.performClick()
        waitUntil("the place stored") { backend.call("GET", "/1.0/invite/fetch/$eventId").contains("Central Park") }
    }

    @Test
    fun theHostOpensAnEventsPlaceOnItsMap() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        // The event is created with a place name, an address and coordinates. The map screen shows
        // the name as its title and the address as its subtitle.
        backend.call("POST", "/2.0/invite/new", "title=Climbing+night&location_name=Central+Park&address=New+York%2C+NY&latitude=40.7829&longitude=-73.9654&" + tomorrow())
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity

        // The detail's place row, scrolled to, opens the place's map.
        val detail = { fragments(event.supportFragmentManager).filterIsInstance<InviteFragment>().firstNotNullOfOrNull { it.view?.takeIf { view -> view.isShown } } }
        // The place row is found by its text. Each miss scrolls the detail's lists 300 px.
        val row = awaitValue {
            detail()?.let { root ->
                RecentChatsFragmentTest.textView(root, "Central Park")
                    ?: run { root.flat().filterIsInstance<RecyclerView>().forEach { list -> list.scrollBy(0, 300) }; null }
            }
        }
        // Clicks the nearest clickable view, starting from the row itself and moving up through
        // its parents.
        generateSequence<android.view.View>(row) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        // The map opens as an InviteMapFragment. Its view is used once it is shown.
        val map = awaitValue { fragments(event.supportFragmentManager).filterIsInstance<InviteMapFragment>().firstOrNull()?.view?.takeIf { it.isShown } }

        // The map screen names the place and its address, with its map area and Directions.
        val toolbar = map.requireViewById<Toolbar>(R.id.toolbar)
        assertEquals("Central Park", toolbar.title)
        assertEquals("New York, NY", toolbar.subtitle)
        // Both the map area and Directions must be visible.
        assertTrue(map.requireViewById<android.view.View>(R.id.map).isShown && map.requireViewById<android.view.View>(R.id.directions).isShown)
    }

    @Test
    fun theHostRemovesAnEventsPlaceOnItsMapAndSavesIt() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        // Unlike the previous test, no address is given, only the name and coordinates.
        val created = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&location_name=Central+Park&latitude=40.7829&longitude=-73.9654&" + tomorrow())
        val eventId = Regex("\"id\":(\\d+)").find(created)!!.groupValues[1]
        val event = openEventDetails(main, "Climbing night") as AppCompatActivity

        // The detail's place row opens its map; the host's Remove there takes the place off the detail.
        val detail = { fragments(event.supportFragmentManager).filterIsInstance<InviteFragment>().firstNotNullOfOrNull { it.view?.takeIf { view -> view.isShown } } }
        val row = awaitValue {
            detail()?.let { root ->
                RecentChatsFragmentTest.textView(root, "Central Park")
                    ?: run { root.flat().filterIsInstance<RecyclerView>().forEach { list -> list.scrollBy(0, 300) }; null }
            }
        }
        generateSequence<android.view.View>(row) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        val map = awaitValue { fragments(event.supportFragmentManager).filterIsInstance<InviteMapFragment>().firstOrNull()?.view?.takeIf { it.isShown } }
        // mapFirstButton is clicked. The detail must then stop showing the place.
        map.requireViewById<android.view.View>(R.id.mapFirstButton).performClick()
        waitUntil("the place off the detail") { detail()?.let { RecentChatsFragmentTest.textView(it, "Central Park") == null } == true }

        // Edit, then Save: the stand-in's event has no place.
        tapEdit(event, "Climbing night")
        awaitValue { shown<TextView>(event, R.id.mainActionButton)?.takeIf { it.isEnabled } }.performClick()
        // Passes once Central Park no longer appears anywhere in the fetched event.
        waitUntil("the place cleared on the stand-in") { "Central Park" !in backend.call("GET", "/1.0/invite/fetch/$eventId") }
    }
}

/** The host's Edit, once the event of [title] is loaded (a later load would put its state back): the event screen's menu, then Edit. */
internal fun tapEdit(event: AppCompatActivity, title: String) {
    // The title in the detail's expanded view matching [title] is taken as the sign that loading
    // is done.
    waitUntil("the event loaded") { event.findViewById<TextView>(R.id.expandTitleTextView)?.text?.toString() == title }
    // Looked up again on each call, so the toolbar is read from the InviteFragment that currently
    // exists.
    val toolbar = { fragments(event.supportFragmentManager).filterIsInstance<InviteFragment>().firstOrNull()?.view?.findViewById<Toolbar>(R.id.toolbar) }
    // The more item is clicked through its actionView, once the menu has that item and its view.
    awaitValue { toolbar()?.menu?.findItem(R.id.action_more)?.actionView }.performClick()
    // Opens the InviteMenuBottomDialog and clicks the text that reads edit in its view.
    RecentChatsFragmentTest.clickText(awaitValue { fragments(event.supportFragmentManager).filterIsInstance<InviteMenuBottomDialog>().firstOrNull()?.view }, event.getString(R.string.edit))
}

/** The view of [id] that an event screen (InviteFragment: the detail's tab, or the editor over it) shows. */
internal fun <T : android.view.View> shown(event: AppCompatActivity, id: Int): T? =
    fragments(event.supportFragmentManager).filterIsInstance<InviteFragment>().firstNotNullOfOrNull { it.view?.findViewById<T>(id)?.takeIf { view -> view.isShown } }
