package co.pridalor.android.features.profile

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A friend added from a profile reached from the signed-in start, and the request cancelled: Ada
 * takes her request back once it shows on the People tab, so her profile offers Add friend. Tapped,
 * the button reads Requested at once (AddFriendResource stores the sent status) and the request is
 * on the stand-in; Requested's Cancel friend request brings Add friend back
 * (CancelFriendRequestResource) and takes the request off the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddFriendTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aProfilesAddFriendShowsRequestedAndItsCancelAddFriendAgain() {
        val profile = openAdasProfile(backend, requestShown = {
            backend.call("DELETE", "/v3/users/me/friend-requests?friend_key=" + backend.prefs.getCurrentUserId(), null, backend.tokenOf("+15550000001"))
        })
        val addFriend = profile.getString(R.string.add_friend)
        val requested = profile.getString(R.string.requested)
        val status = { backend.call("GET", "/2.0/user/fetch/ada") }
        // her header shows the stored request (Respond or Accept) until the profile's fetch stores that it is gone; the people suggested below it offer Add friend meanwhile
        val answers = listOf(profile.getString(R.string.respond), profile.getString(R.string.accept))
        waitUntil("Ada's profile offering Add friend") { ComposeScreen.shows("@ada", profile) && ComposeScreen.shows(addFriend, profile) && answers.none { ComposeScreen.shows(it, profile) } }
        ComposeScreen.tap(addFriend, profile)
        waitUntil("Requested on her profile, the request on the stand-in") { ComposeScreen.shows(requested, profile) && "you_requested" in status() }

        ComposeScreen.tap(requested, profile)
        clickText(awaitValue { find<ProfileFriendOptionsBottomSheet>(profile.supportFragmentManager)?.view }, profile.getString(R.string.cancel_friend_request))
        waitUntil("Add friend again, no request on the stand-in") {
            ComposeScreen.shows(addFriend, profile) && !ComposeScreen.shows(requested, profile) && "\"friendship_status\":\"none\"" in status()
        }
    }
}
