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
 * A suggested person's profile from the signed-in start (the People tab's Suggested card tapped):
 * its Add friend sends the friend request to the stand-in and the button turns to Requested.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileAddFriendTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aSuggestedPersonsProfileAddsHimAsAFriend() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.people))
        waitUntil("Ben's suggested card") { ComposeScreen.shows("Ben Okafor") }
        ComposeScreen.tap("Ben Okafor")
        waitUntil("the profile started") { shadowOf(main).peekNextStartedActivity() != null }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val add = profile.getString(R.string.add_friend)
        waitUntil("Ben's profile with Add friend") { ComposeScreen.shows("@benok", profile) && ComposeScreen.shows(add, profile) }
        ComposeScreen.tap(add, profile)
        waitUntil("the request on the stand-in") { backend.call("GET", "/2.0/user/fetch/benok").contains("you_requested") }
        waitUntil("the button's Requested") { ComposeScreen.shows(profile.getString(R.string.requested), profile) }
    }
}
