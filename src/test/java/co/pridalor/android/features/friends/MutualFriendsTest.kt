package co.pridalor.android.features.friends

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.friends.mutualfriends.MutualFriendsListFragment
import co.pridalor.android.features.profile.openAdasProfile
import co.pridalor.android.waitUntil
import co.pridalor.android.network.repositories.BackendFixture
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A user's mutual friends, reached from the profile opened from the signed-in start: Ben is the
 * signed-in user's friend and Ada's, so Ada's profile shows him, and its See all lists him.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MutualFriendsTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aProfileShowsTheMutualFriendsAndSeeAllListsThem() {
        // laid out as read: the list is a lazy column, which composes its rows (Ben's) as it is laid out, and Robolectric lays
        // a Compose view out again only when its size may change; under load the rows came after the last such pass
        val profile = openAdasProfile(backend, layout = true, requestShown = {
            val ben = backend.tokenOf("+15550000002")
            val me = backend.prefs.getCurrentUserId()
            backend.call("POST", "/v3/users/me/friend-requests", "friend_key=$me", ben)
            backend.call("POST", "/v3/users/me/friend-requests/accept", "friend_key=benok")
            backend.call("POST", "/v3/users/me/friend-requests", "friend_key=benok", backend.tokenOf("+15550000001"))
            backend.call("POST", "/v3/users/me/friend-requests/accept", "friend_key=ada", ben)
        })
        waitUntil("Ben among Ada's mutual friends") { ComposeScreen.shows("Ben", profile) }
        // tapped again until the list opens: on a loaded CI machine the first tap was seen to open nothing, and the header's
        // row (a Compose view of its own) was seen composed after Ben's
        val seeAll = profile.getString(R.string.see_all)
        waitUntil("the mutual friends list with Ben") {
            if (profile.supportFragmentManager.fragments.none { it is MutualFriendsListFragment } && ComposeScreen.shows(seeAll, profile)) ComposeScreen.tap(seeAll, profile)
            profile.supportFragmentManager.fragments.any { it is MutualFriendsListFragment && it.isResumed } && ComposeScreen.shows("Ben", profile)
        }
    }
}
