package co.pridalor.android.features.profile

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.flat
import co.pridalor.android.signedInStart
import co.pridalor.android.fragments.main.mainScreenState
import co.pridalor.android.waitUntil
import co.pridalor.android.fragments
import com.pridalor.ui.lists.TabsFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import co.pridalor.android.application.BaseApplication
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.items.GroupItem
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A user's profile opened from the signed-in start, as a user reaches it: Ada's friend request on
 * the People tab, a tap on her row. Her profile shows her name (in the open header; the toolbar
 * without the app's label), username and bio, and its Message button opens the direct message with
 * her, made on the backend stand-in. One's own profile, from the top bar's avatar once signed up,
 * shows one's name and the username the stand-in gave, and no label on its toolbar either. A direct message
 * started from a profile's Message button and written in shows in the Chats tab, with its time.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aRequestersProfileShowsHerAndItsMessageOpensTheDirectMessage() {
        val profile = openAdasProfile(backend)
        val message = profile.getString(R.string.message)
        waitUntil("Ada's profile with its Message button") {
            ComposeScreen.shows("@ada", profile) && ComposeScreen.shows("Climbing, coffee", profile) && ComposeScreen.shows(message, profile)
        }
        assertEquals("Ada Moreno", profile.findViewById<TextView>(R.id.usernameTextView)!!.text.toString())
        assertEquals("", profile.findViewById<Toolbar>(R.id.toolbar)!!.title?.toString().orEmpty())
        ComposeScreen.tap(message, profile)
        // It opens once the stand-in has made the direct message (ProfileViewModel.createDirectMessage).
        waitUntil("the direct message opened") { profile.supportFragmentManager.fragments.any { it is GroupDetailFragment } }
    }

    @Test
    fun aDirectMessageStartedFromAProfileShowsInTheChatsTabWithItsTime() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.people))
        waitUntil("Ben found on the People tab") { ComposeScreen.shows("Ben Okafor") }
        ComposeScreen.tap("Ben Okafor")
        waitUntil("the profile started") { shadowOf(main).peekNextStartedActivity() != null }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        ComposeScreen.tap(profile.getString(R.string.message), profile)
        val chat = RecentChatsFragmentTest.waitFor { RecentChatsFragmentTest.find<ChatFragment>(profile.supportFragmentManager)?.takeIf { it.view != null } }
        chat.getBinding().chatActionLayout.messageInput.setText("Coffee?")
        chat.getBinding().chatActionLayout.sendButton.performClick()
        ComposeScreen.tap(main.getString(R.string.chats), main)
        RecentChatsFragmentTest.waitFor({ shownTexts(RecentChatsFragmentTest.row(main, "Ben")) }) {
            RecentChatsFragmentTest.row(main, "Ben").findViewById<TextView>(R.id.lastChatTime)?.takeIf { it.isShown && it.text.isNotEmpty() }
        }
    }

    @Test
    fun anotherUsersProfileListsAndCountsHisPublicGroups() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val ben = backend.tokenOf("+15550000002")
        backend.call("POST", "/2.0/groups", "name=Harbor+Rowers&is_public=1", ben)
        val asked = backend.call("POST", "/2.0/groups", "name=Hikers&is_public=1&is_request_to_join=1", backend.tokenOf("+15550000001"))
        backend.call("PUT", "/2.0/groups/key/" + Regex("\"key\":\"([^\"]+)\"").find(asked)!!.groupValues[1] + "/users", "", ben)
        ComposeScreen.tap(main.getString(R.string.people))
        waitUntil("Ben found on the People tab") { ComposeScreen.shows("Ben Okafor") }
        ComposeScreen.tap("Ben Okafor")
        waitUntil("the profile started") { shadowOf(main).peekNextStartedActivity() != null }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val (header, see) = profile.getString(R.string.public_groups) to profile.getString(R.string.see_all)
        // A public group of his that he creates, beside Weekend Runners (Supper Crew is private; Ada's Hikers he only asked to join): the header counts 2 over the first,
        // read down the list's rows (ComposeScreen.texts gives Compose views in the order they were made; a changed row is bound to another).
        val list = profile.findViewById<RecyclerView>(R.id.recyclerViewPlans)!!
        waitUntil("$header, 2, over Weekend Runners") { (0 until list.childCount).map(list::getChildAt).sortedBy { it.top }.flatMap { ComposeScreen.texts(it) }.windowed(4).any { it == listOf(header, "2", see, "Weekend Runners") } }
    }

    /** Back from a section's See all, a profile lists its groups again: its view, made again, gets the list's adapter. */
    @Test
    fun aProfileListsItsGroupsAgainBackFromSeeAll() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.people))
        waitUntil("Ben found on the People tab") { ComposeScreen.shows("Ben Okafor") }
        ComposeScreen.tap("Ben Okafor")
        waitUntil("the profile started") { shadowOf(main).peekNextStartedActivity() != null }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val rows = { profile.findViewById<RecyclerView>(R.id.recyclerViewPlans)?.let { list -> (0 until list.childCount).flatMap { ComposeScreen.texts(list.getChildAt(it)) } }.orEmpty() }
        waitUntil("Weekend Runners on Ben's profile") { "Weekend Runners" in rows() }
        ComposeScreen.tap(profile.getString(R.string.see_all), profile)
        waitUntil("See all opened over the profile") { profile.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().none { it.view != null } }
        profile.onBackPressedDispatcher.onBackPressed()
        waitUntil("Weekend Runners on Ben's profile again") { "Weekend Runners" in rows() }
    }

    /**
     * One's own group tabs (See all over the public groups), left for one's profile (the top bar's avatar) and come back to,
     * show their two tabs and pages again: their view, made again while the screen lives on, gets a pager adapter of its own
     * before the replayed state fills it (a stale adapter crashed the tab strip, none left the pager empty).
     */
    @Test
    fun onesGroupTabsShowTheirTabsAgainBackFromTheProfile() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        backend.call("POST", "/2.0/groups", "name=Harbor+Rowers&is_public=1")
        waitUntil("the avatar's initial") { ComposeScreen.shows("?") }
        ComposeScreen.tap("?")
        val profile = awaitValue { main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.takeIf { it.view != null } }
        val list = profile.requireView().findViewById<RecyclerView>(R.id.recyclerViewPlans)!!
        waitUntil("Harbor Rowers on one's profile") {
            ViewModelProvider(profile)[ProfileViewModel::class.java].getProfileItemsLiveData().value?.indexOfFirst { it is GroupItem }?.takeIf { it >= 0 }?.let(list::scrollToPosition)
            "Harbor Rowers" in ComposeScreen.texts(profile.requireView())
        }
        ComposeScreen.tap(profile.getString(R.string.see_all), main)
        val tabs = { fragments(main.supportFragmentManager).filterIsInstance<TabsFragment>().firstOrNull()?.view }
        val shown = { tabs()?.let { it.findViewById<ViewPager2>(R.id.viewPager)!!.adapter?.itemCount == 2 && it.findViewById<TabLayout>(R.id.tabLayout)!!.tabCount == 2 } == true }
        waitUntil("the group tabs, Public and In common") { shown() }
        ComposeScreen.tap("?", main)
        waitUntil("one's profile over the tabs") { tabs() == null && main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
        main.onBackPressedDispatcher.onBackPressed()
        waitUntil("the group tabs again") { shown() }
    }

    /**
     * One's own profile counts one's public group ("Public groups" 1 over it) and keeps counting it while a pull fetches its
     * lists again: the refs that a fetch replaces are never read while none stand (UserDao.saveProfileGroupsData).
     */
    @Test
    fun onesOwnProfileKeepsCountingOnesPublicGroup() {
        ComposeScreen.watch(layout = true)
        val start = signedInStart(backend)
        backend.call("POST", "/2.0/groups", "name=Harbor+Rowers&is_public=1")
        waitUntil("the avatar's initial") { ComposeScreen.shows("?") }
        ComposeScreen.tap("?")
        val profile = awaitValue { start.get().supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.takeIf { it.view != null } }
        val header = profile.getString(R.string.public_groups)
        // Its complete-profile steps stand above the lists: the list is scrolled to the group, as a person would.
        val list = profile.requireView().findViewById<RecyclerView>(R.id.recyclerViewPlans)!!
        waitUntil("$header, 1, over Harbor Rowers") {
            ViewModelProvider(profile)[ProfileViewModel::class.java].getProfileItemsLiveData().value?.indexOfFirst { it is GroupItem }?.takeIf { it >= 0 }?.let(list::scrollToPosition)
            ComposeScreen.texts(profile.requireView()).containsAll(listOf(header, "1", "Harbor Rowers"))
        }
        // From here on: each state of the public groups (count, groups) and each write of their refs (a fetch).
        val states = Collections.synchronizedList(mutableListOf<Pair<Int, Int>>())
        val watching = GlobalScope.launch(Dispatchers.Unconfined) {
            ViewModelProvider(profile)[ProfileViewModel::class.java].getProfileGroupsStateFlow().collect { states += it.publicGroupsState.run { groupsCount to groups.size } }
        }
        val fetches = AtomicInteger()
        IRLDatabase.Companion.getDatabase(profile.requireContext()).invalidationTracker.addObserver(object : InvalidationTracker.Observer("profilePublicGroups") {
            override fun onInvalidated(tables: Set<String>) { fetches.incrementAndGet() }
        })
        val refresh = profile.requireView().flat().filterIsInstance<SwipeRefreshLayout>().first()
        val pulled = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener
        repeat(3) {
            val before = fetches.get()
            pulled.onRefresh()
            waitUntil("the lists fetched again") { fetches.get() > before }
        }
        watching.cancel()
        assertEquals(listOf(1 to 1), states.distinct())
    }

    /**
     * One's own profile, opened from the top bar's avatar and left open, fetches itself from the stand-in (GET /v3/profiles) as it
     * opens, and then no more: its fetch saves the user's row, which loaded it again while the row was collected with each save.
     */
    @Test
    fun onesOwnProfileFetchesItselfOnlyAsItOpens() {
        ComposeScreen.watch()
        val start = signedInStart(backend)
        waitUntil("the avatar's initial") { ComposeScreen.shows("?") }
        ComposeScreen.tap("?")
        awaitValue { start.get().supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view }
        val fetches = { backend.call("GET", "/debug/requests?of=GET+/v3/profiles").substringAfter("\"count\":").substringBefore("}").toInt() }
        var (last, since) = fetches() to System.currentTimeMillis()
        // Open and loaded, it stays 3 s of real time without a fetch (it fetched twice a second without end).
        waitUntil("3 s without a fetch of the profile", 30_000) {
            fetches().let { if (it != last) { last = it; since = System.currentTimeMillis() } }
            System.currentTimeMillis() - since > 3_000
        }
    }

    @Test
    fun onesOwnProfileShowsOnesNameAndUsername() {
        ComposeScreen.watch()
        val start = signedInStart(backend)
        runBlocking(Dispatchers.IO) { ApplicationProvider.getApplicationContext<BaseApplication>().userRepository.signUp("Zoe", "Miller", null) }
        waitUntil("the avatar's initial") { ComposeScreen.shows("Z") }
        ComposeScreen.tap("Z")
        val view = { start.get().supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view }
        waitUntil("the own profile with the name and username") {
            view()?.findViewById<TextView>(R.id.usernameTextView)?.text?.toString() == "Zoe Miller" && ComposeScreen.shows("@zoemiller")
        }
        assertEquals("", view()!!.findViewById<Toolbar>(R.id.toolbar)!!.title?.toString().orEmpty())
    }

    /**
     * The name and username that Edit profile saves show on one's own profile without a pull: the stand-in's answer to the update
     * is saved as the user's row, which the profile (and the top bar's avatar, the current user's) reads, looked up by id.
     */
    @Test
    fun onesOwnProfileShowsTheNameThatEditProfileSaved() {
        ComposeScreen.watch()
        val main = signedInStart(backend).get()
        runBlocking(Dispatchers.IO) { ApplicationProvider.getApplicationContext<BaseApplication>().userRepository.signUp("Quinn", "Vance", null) }
        waitUntil("the avatar's initial") { ComposeScreen.shows("Q") }
        ComposeScreen.tap("Q")
        val name = { main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view?.findViewById<TextView>(R.id.usernameTextView)?.text?.toString() }
        waitUntil("Quinn Vance's profile") { name() == "Quinn Vance" }
        ComposeScreen.tap(main.getString(R.string.edit_profile))
        waitUntil("Edit profile started") { shadowOf(main).peekNextStartedActivity() != null }
        val edit = Robolectric.buildActivity(ProfileSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val first = { edit.findViewById<EditText>(R.id.editTextFirstName) }
        waitUntil("the stored name") { first()?.text?.toString() == "Quinn" }
        first()!!.setText("Maren")
        edit.findViewById<EditText>(R.id.editTextUsername)!!.setText("marenv9")
        shadowOf(edit).clickMenuItem(R.id.action_save)
        waitUntil("Edit profile closed") { edit.isFinishing }
        waitUntil("Maren Vance, @marenv9, on the profile") { name() == "Maren Vance" && ComposeScreen.shows("@marenv9") }
        assertTrue(backend.call("GET", "/2.0/user/fetch/marenv9").contains("\"first\":\"Maren\""))
    }
}

/**
 * From the signed-in start, Ada (a seeded user) sends a friend request; on the People tab her
 * request's row, tapped, starts her profile: the ProfileActivity built ([signedIn] runs once the
 * user is signed in, before the request is sent; [requestShown] once her row shows, before the tap; [layout] as in ComposeScreen.watch).
 */
fun openAdasProfile(backend: BackendFixture, signedIn: () -> Unit = {}, requestShown: () -> Unit = {}, layout: Boolean = false): ProfileActivity {
    ComposeScreen.watch(layout)
    val main = signedInStart(backend).get()
    signedIn()
    backend.call("POST", "/v3/users/me/friend-requests", "friend_key=" + backend.prefs.getCurrentUserId(), backend.tokenOf("+15550000001"))
    // the People tab opened clears the request's trigger: it is opened once the request has reached the app (its badge)
    waitUntil("the People tab's badge") { mainScreenState(main).isVisibleNewFriendIndicator }
    ComposeScreen.tap(main.getString(R.string.people))
    waitUntil("Ada's friend request on the People tab") { ComposeScreen.shows("Ada Moreno") }
    requestShown()
    ComposeScreen.tap("Ada Moreno")
    waitUntil("the profile started") { shadowOf(main).peekNextStartedActivity() != null }
    return Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}
