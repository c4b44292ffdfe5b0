package co.pridalor.android.features.people

import app.prefs.AppPreferences
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.people.ui.DiscoveryPeopleFragment
import co.pridalor.android.fragments
import co.pridalor.android.fragments.main.mainScreenState
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLog

/**
 * The People tab from the signed-in start: a friend request that a seeded user sends reaches the
 * tab (the new-request trigger fetches it and marks the tab's badge, which the tab opened clears) and accepting it there
 * makes the two friends on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleTabTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aFriendRequestShowsOnThePeopleTabAndIsAccepted() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        val me = AppPreferences(backend.context).getCurrentUserId()
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=$me", backend.tokenOf("+15550000001"))
        waitUntil("the People tab's badge") { mainScreenState(main).isVisibleNewFriendIndicator }

        ComposeScreen.tap(main.getString(R.string.people))
        // The tab opened clears the trigger on the stand-in, and with it the badge.
        waitUntil("the badge cleared") { !mainScreenState(main).isVisibleNewFriendIndicator }
        val accept = main.getString(R.string.accept)
        waitUntil("the request's Accept") { ComposeScreen.shows(accept) }
        ComposeScreen.tap(accept)
        waitUntil("Ada among the friends on the stand-in") { backend.call("GET", "/v3/users/me/friends").contains("Ada") }
    }

    /** The tab's reporter of unexpected effects takes a report without a throwable, which its interface leaves optional, as a warning. */
    @Test
    fun thePeopleTabReportsAnUnexpectedEffectWithoutAThrowable() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.people))
        val people = { fragments(main.supportFragmentManager).filterIsInstance<DiscoveryPeopleFragment>().firstOrNull { it.isResumed } }
        waitUntil("the People tab") { people() != null }
        people()!!.uiEventTracker.report("DiscoveryPeopleFragment", null)
        assertTrue(ShadowLog.getLogsForTag("DeveloperTrackerImpl").any { it.msg.contains("unexpected_exception") })
    }
}
