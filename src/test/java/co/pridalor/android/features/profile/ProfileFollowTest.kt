/*
 * Robolectric test of following a verified user from her profile and then opening its share sheet.
 * Before any screen is used, a second seeded account follows the target through a direct backend
 * call. The test then searches the People tab, taps the result and builds ProfileActivity from the
 * intent MainActivity started. It waits for the header to count one follower, taps Follow, and
 * polls the backend until the count reaches two. Last, it opens Share from the menu.
 */
package co.pridalor.android.features.profile

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A verified person's profile from the signed-in start (Emi, found by the People tab's search), followed by Ada:
 * its header counts her follower; Follow reaches the stand-in and the button reads Following; the menu's Share opens the share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileFollowTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aVerifiedPersonsProfileFollowsAndShares() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        // The token of another seeded account makes this follow come from someone other than the
        // signed-in user, so the header starts at 1 and the tap below brings it to 2.
        backend.call("POST", "/2.0/user/follow", "user_id=emi", backend.tokenOf("+15550000001"))
        ComposeScreen.tap(main.getString(R.string.people))
        ComposeScreen.type(main.getString(R.string.search_people), "Emi")
        waitUntil("Emi found") { ComposeScreen.shows("Emi Sato") }
        ComposeScreen.tap("Emi Sato")
        waitUntil("the profile started") { shadowOf(main).peekNextStartedActivity() != null }
        // Robolectric does not launch started activities itself, so the intent is taken off
        // MainActivity's queue and setup() runs ProfileActivity through create, start and resume.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val follow = profile.getString(R.string.follow)
        // Quantity 1 selects the singular plural form, and "1" fills its format argument, so the
        // expected text follows the resources rather than a literal.
        val followers = profile.resources.getQuantityString(R.plurals.followers, 1, "1")
        waitUntil("Emi's profile with Follow and $followers") { ComposeScreen.shows("@emi", profile) && ComposeScreen.shows(follow, profile) && ComposeScreen.shows(followers, profile) }
        ComposeScreen.tap(follow, profile)
        // The UI label alone would not prove the request arrived, so the backend's own user record
        // is read until follower_count is 2.
        waitUntil("the follow on the stand-in") { backend.call("GET", "/2.0/user/fetch/emi").contains("\"follower_count\":2") }
        waitUntil("the button's Following") { ComposeScreen.shows(profile.getString(R.string.following), profile) }

        shadowOf(profile).clickMenuItem(R.id.shareAction)
        // The sheet is accepted either as a top-level fragment or inside a fragment's child
        // manager, so where it gets added does not matter.
        waitUntil("the share sheet") { profile.supportFragmentManager.fragments.any { it.tag == "SHARE_SHEET" || it.childFragmentManager.findFragmentByTag("SHARE_SHEET") != null } }
    }
}
