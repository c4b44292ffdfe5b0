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
 * A friend request cancelled from a profile reached from the signed-in start: once Ada's request
 * shows on the People tab she takes it back and the user sends her one, so her profile reads
 * Requested. Its Cancel friend request brings Add friend back at once (CancelFriendRequestResource
 * stores the cancelled status) and takes the request off the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CancelFriendRequestTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aProfilesRequestedCancelsTheRequestAndShowsAddFriend() {
        val profile = openAdasProfile(backend, requestShown = {
            backend.call("DELETE", "/v3/users/me/friend-requests?friend_key=" + backend.prefs.getCurrentUserId(), null, backend.tokenOf("+15550000001"))
            backend.call("POST", "/v3/users/me/friend-requests?friend_key=ada")
        })
        val requested = profile.getString(R.string.requested)
        val addFriend = profile.getString(R.string.add_friend)
        val status = { backend.call("GET", "/2.0/user/fetch/ada") }
        waitUntil("Ada's profile reading Requested") { ComposeScreen.shows("@ada", profile) && ComposeScreen.shows(requested, profile) }

        ComposeScreen.tap(requested, profile)
        clickText(awaitValue { find<ProfileFriendOptionsBottomSheet>(profile.supportFragmentManager)?.view }, profile.getString(R.string.cancel_friend_request))
        waitUntil("Add friend again, no request on the stand-in") {
            ComposeScreen.shows(addFriend, profile) && !ComposeScreen.shows(requested, profile) && "\"friendship_status\":\"none\"" in status()
        }
    }
}
