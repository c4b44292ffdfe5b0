package co.pridalor.android.features.createinvite

import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.prefs.AppPreferences
import co.pridalor.android.ComposeScreen
import co.pridalor.android.PlayServicesLocation
import co.pridalor.android.TextMeasuringPaint
import co.pridalor.android.R
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.features.createinvite.inviteaction.eventDetailsTab
import co.pridalor.android.features.createinvite.inviteaction.openEventDetails
import co.pridalor.android.features.createinvite.people.attendees.EventAttendeesTabSheet
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.fragments
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import co.pridalor.android.flat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An event's lists from the start: "More like this" under an event opened from Explore, filled with
 * the events near the device (a tap opens one), and the people going, shown to the host and a guest.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [PlayServicesLocation::class, TextMeasuringPaint::class], instrumentedPackages = ["com.google.android.gms.location"])
class EventListsTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun moreLikeThisListsTheEventsNearTheDeviceAndOpensOne() {
        val (event, list, near) = moreLikeThis()
        // Its card shows whole: the section wraps its cards, and the buttons under a card's title keep their height.
        val join = onCard(list, R.id.joinPlanButton) as android.widget.TextView
        assertTrue("${join.height}", join.isShown && join.height >= join.lineHeight)
        RecentChatsFragmentTest.clickText(list, "Harbour picnic")
        val opened = awaitValue { shadowOf(event).nextStartedActivity }
        assertEquals(near, opened.getParcelableExtra<InviteOption>("INVITE_OPTION")!!.inviteId)
    }

    @Test
    fun aMoreLikeThisCardsInterestedAndJoinReachTheBackend() {
        val (_, list, near) = moreLikeThis()
        val stored = { backend.call("GET", "/1.0/invite/fetch/$near") }
        onCard(list, R.id.interestedButton)!!.performClick()
        waitUntil("the interest stored and shown on the card") {
            RecentChatsFragmentTest.layOut(list)
            stored().contains("\"users_interested_count\":1") && onCard(list, R.id.interestedButton)?.isSelected == true
        }
        onCard(list, R.id.joinPlanButton)!!.performClick()
        // Once stored, the join drops the event's copy on the device (JoinInviteResource), and with it its card here.
        waitUntil("the join stored, its card gone") {
            RecentChatsFragmentTest.layOut(list)
            stored().contains("\"users_attending_count\":2") && onCard(list, R.id.joinPlanButton) == null
        }
    }

    /**
     * Signed in, the device in New York, Ada's Sunset walk opened from Explore: its screen, its list
     * once "More like this" shows her Harbour picnic near the device (not her Seine picnic), and that event's id.
     */
    private fun moreLikeThis(): Triple<AppCompatActivity, RecyclerView, Long> {
        ComposeScreen.watch(layout = true)
        val ada = backend.tokenOf("+15550000001")
        backend.call("POST", "/2.0/invite/new", "title=Sunset+walk&is_public=1&latitude=40.8&longitude=-73.97&" + tomorrow(), ada)
        val near = backend.call("POST", "/2.0/invite/new", "title=Harbour+picnic&is_public=1&latitude=40.7&longitude=-74.0&" + tomorrow(), ada)
        backend.call("POST", "/2.0/invite/new", "title=Seine+picnic&is_public=1&latitude=48.86&longitude=2.35&" + tomorrow(), ada)
        val main = signedInStart(backend).get()
        // The device is in New York, and the app may read its location.
        shadowOf(main.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(main.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 40.75; longitude = -73.98; time = System.currentTimeMillis()
        })
        ComposeScreen.tap(main.getString(R.string.explore))
        waitUntil("the event listed") { ComposeScreen.shows("Sunset walk") }
        ComposeScreen.tap("Sunset walk")
        val event = eventDetailsTab(main, "Sunset walk") as AppCompatActivity

        val list = awaitValue { shown<RecyclerView>(event, R.id.mainRecyclerView) }
        // Read once the list settles: a row of the Paris event was once found there, zero high (not shown to a user), beside Harbour picnic's.
        waitUntil("the event near the device under More like this, and not the one in Paris") {
            RecentChatsFragmentTest.layOut(list)
            list.scrollBy(0, 300)
            RecentChatsFragmentTest.textView(list, event.getString(R.string.more_like_this)) != null &&
                RecentChatsFragmentTest.textView(list, "Harbour picnic") != null && RecentChatsFragmentTest.textView(list, "Seine picnic") == null
        }
        return Triple(event, list, Regex("\"id\":(\\d+)").find(near)!!.groupValues[1].toLong())
    }

    /** The view [id] on Harbour picnic's card, while the card shows. */
    private fun onCard(list: RecyclerView, id: Int) = generateSequence<android.view.View>(RecentChatsFragmentTest.textView(list, "Harbour picnic")) { it.parent as? android.view.View }
        .firstOrNull { it is com.google.android.material.card.MaterialCardView }?.flat()?.first { it.id == id }

    @Test
    fun thePeopleGoingAreListedToTheHostAndAGuestWithoutTheHostsRows() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val me = AppPreferences(backend.context).getCurrentUserId()
        val (ada, ben) = backend.tokenOf("+15550000001") to backend.tokenOf("+15550000002")
        val mine = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&is_public=1&" + tomorrow())
        val adas = backend.call("POST", "/2.0/invite/new", "title=Board+games&is_public=1&user_ids=$me&" + tomorrow(), ada)
        for ((event, guests) in listOf(mine to listOf(ada, ben), adas to listOf(ben))) {
            val id = Regex("\"id\":(\\d+)").find(event)!!.groupValues[1]
            guests.forEach { backend.call("POST", "/2.0/invite/attending", "invite_id=$id", it) }
        }

        // The host: the event's details list Ada and Ben.
        val hosted = openEventDetails(main, "Climbing night") as AppCompatActivity
        val detail = awaitValue { shown<RecyclerView>(hosted, R.id.mainRecyclerView) }
        waitUntil("Ada and Ben going") { listed(detail).let { texts -> texts.any { "Ada Moreno" in it } && texts.any { "Ben Okafor" in it } } }
        assertFalse(listed(detail).any { it.startsWith("Invited ·") })

        // A guest of Ada's event: its details list Ben going, and none of the host's rows.
        ComposeScreen.tap("Board games", main)
        val guest = eventDetailsTab(main, "Board games") as AppCompatActivity
        val details = awaitValue { shown<RecyclerView>(guest, R.id.mainRecyclerView) }
        waitUntil("Ben going") { listed(details).any { "Ben Okafor" in it } }
        val texts = listed(details)
        // Only the people going, none as invited; not the guest, invited only (a user without a name: "Add ").
        assertFalse(texts.toString(), texts.any { it.startsWith("Invited ·") } || "Add " in texts)
        for (hostRow in listOf(R.string.guest_list, R.string.delete_event, R.string.explore_topics_title)) {
            assertFalse(texts.toString(), guest.getString(hostRow) in texts)
        }
    }

    @Test
    fun theGoingPastTheFirstFourShowAsOverlappingAvatarsThatStayOverlappedWhenTheirListChanges() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val event = backend.call("POST", "/2.0/invite/new", "title=Climbing+night&is_public=1&" + tomorrow())
        val id = Regex("\"id\":(\\d+)").find(event)!!.groupValues[1]
        listOf("+15550000001", "+15550000002", "+33600000003", "+447700000004", "+15550000005", "+15550000006")
            .forEach { backend.call("POST", "/2.0/invite/attending", "invite_id=$id", backend.tokenOf(it)) }
        val hosted = openEventDetails(main, "Climbing night") as AppCompatActivity
        val detail = awaitValue { shown<RecyclerView>(hosted, R.id.mainRecyclerView) }
        val avatars = awaitValue {
            RecentChatsFragmentTest.layOut(detail)
            detail.flat().filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.avatarsRecyclerView && it.childCount > 1 }.also { if (it == null) detail.scrollBy(0, 300) }
        }
        val overlap = avatars.layoutManager!!.getLeftDecorationWidth(avatars.getChildAt(1)).also { assertTrue("$it", it < 0) }
        avatars.adapter!!.notifyDataSetChanged()
        RecentChatsFragmentTest.layOut(avatars)
        assertEquals(overlap, avatars.layoutManager!!.getLeftDecorationWidth(avatars.getChildAt(1)))
    }

    @Test
    fun theHostsGoingOpensTheAttendeesSheetWithEachGuestUnderItsTabs() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val ada = backend.tokenOf("+15550000001")
        val guests = listOf("ada", "benok").joinToString("") { "&user_ids=" + Regex("\"id\":(\\d+)").find(backend.call("GET", "/v3/profiles?username=$it"))!!.groupValues[1] }
        val event = backend.call("POST", "/2.0/invite/new", "title=Climbing+night$guests&" + tomorrow())
        backend.call("POST", "/2.0/invite/attending", "invite_id=" + Regex("\"id\":(\\d+)").find(event)!!.groupValues[1], ada)

        // The host taps the Going counter under the event's details: Ada (going) and Ben (no answer) under their tabs, by name.
        val hosted = openEventDetails(main, "Climbing night") as AppCompatActivity
        val detail = awaitValue { shown<RecyclerView>(hosted, R.id.mainRecyclerView) }
        val going = awaitValue { RecentChatsFragmentTest.layOut(detail); detail.findText(main.getString(R.string.attending_title)).also { if (it == null) detail.scrollBy(0, 300) } }
        generateSequence<android.view.View>(going) { it.parent as? android.view.View }.first { it.hasOnClickListeners() }.performClick()
        val sheet = awaitValue { fragments(hosted.supportFragmentManager).filterIsInstance<EventAttendeesTabSheet>().firstOrNull()?.view }
        val pager = sheet.findViewById<ViewPager2>(R.id.viewPager)!!
        val page = { tab: Int -> (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab)?.itemView }
        val names = { tab: Int ->
            RecentChatsFragmentTest.layOut(sheet)
            // Each name shows in its row (its view is given a width).
            page(tab)?.flat().orEmpty().mapNotNull { (it as? android.widget.TextView)?.takeIf { name -> name.isShown && name.width > 0 }?.text?.toString() }
                .filter { it == "Ada Moreno" || it == "Ben Okafor" }.sorted()
        }
        for ((tab, listed) in listOf(0 to listOf("Ada Moreno", "Ben Okafor"), 1 to listOf("Ada Moreno"), 4 to listOf("Ben Okafor"), 0 to listOf("Ada Moreno", "Ben Okafor"))) {
            sheet.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(tab)!!.select()
            waitUntil("tab $tab lists $listed") { names(tab) == listed }
        }
        // The search box under All: "Ada" finds her among the listed rows, "Ben Okafor" (his full name, which
        // only the stand-in's search matches) finds him in the search's answer, and an empty search lists both again.
        val search = sheet.findViewById<SearchView>(R.id.searchView)!!
        for ((query, listed) in listOf("Ada" to listOf("Ada Moreno"), "Ben Okafor" to listOf("Ben Okafor"), "" to listOf("Ada Moreno", "Ben Okafor"))) {
            search.setQuery(query, false)
            waitUntil("All's search for '$query' lists $listed") { names(0) == listed }
        }
        // "Ada" under Going, then the search emptied under All: All lists both again.
        for ((tab, query, listed) in listOf(Triple(1, "Ada", listOf("Ada Moreno")), Triple(0, "", listOf("Ada Moreno", "Ben Okafor")))) {
            sheet.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(tab)!!.select()
            search.setQuery(query, false)
            waitUntil("tab $tab's search for '$query' lists $listed") { names(tab) == listed }
        }
    }

    /** The texts of [list]'s rows (views and Compose rows), read from its top as it is scrolled down a step at a time. */
    private fun listed(list: RecyclerView): Set<String> {
        list.scrollToPosition(0)
        return generateSequence {
            RecentChatsFragmentTest.layOut(list)
            (list.flat().mapNotNull { (it as? android.widget.TextView)?.takeIf { view -> view.isShown }?.text?.toString() } + ComposeScreen.texts(list)).also { list.scrollBy(0, 300) }
        }.take(20).flatten().toSet()
    }
}
