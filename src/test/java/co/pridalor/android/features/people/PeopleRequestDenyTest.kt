/*
 * Drives the signed-in app through denying a friend request. A seeded user's token posts a request
 * to the current user on the backend fixture, and the People tab's badge shows that the app has
 * fetched it. The request's remove control and its confirmation then deny it. The test polls the
 * fixture until the request list no longer names the sender, then checks that no friendship was
 * made.
 */
package co.pridalor.android.features.people

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.confirm
import co.pridalor.android.fragments.main.mainScreenState
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The People tab from the signed-in start: a friend request's close icon, confirmed, denies it on
 * the stand-in (the request gone, no friendship made).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleRequestDenyTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aFriendRequestIsDenied() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        // The request is sent as the user with the number +15550000001, and its friend_key names
        // the signed-in user, so it arrives as an incoming request.
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=" + backend.prefs.getCurrentUserId(), backend.tokenOf("+15550000001"))
        waitUntil("the People tab's badge") { mainScreenState(main).isVisibleNewFriendIndicator }
        ComposeScreen.tap(main.getString(R.string.people))
        waitUntil("Ada's friend request") { ComposeScreen.shows(main.getString(R.string.accept)) }
        // The remove control is matched by its content description, not its text; Accept showing
        // first ensures the request's row is laid out.
        ComposeScreen.tapDescribed(main.getString(R.string.remove))
        confirm()
        waitUntil("the request gone from the stand-in") { !backend.call("GET", "/v3/users/me/friend-requests").contains("Ada") }
        check(!backend.call("GET", "/v3/users/me/friends").contains("Ada"))
    }
}
