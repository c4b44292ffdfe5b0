package co.pridalor.android.features.people

import app.prefs.AppPreferences
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The People tab from the signed-in start: a friend request that a seeded user sends reaches the
 * tab (the new-request trigger fetches it) and accepting it there makes the two friends on the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PeopleTabTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aFriendRequestShowsOnThePeopleTabAndIsAccepted() {
        ComposeScreen.watch()
        val main = signedInStart(backend).get()
        val me = AppPreferences(backend.context).getCurrentUserId()
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=$me", backend.tokenOf("+15550000001"))

        ComposeScreen.tap(main.getString(R.string.people))
        val accept = main.getString(R.string.accept)
        waitUntil { ComposeScreen.shows(accept) }
        ComposeScreen.tap(accept)
        waitUntil { backend.call("GET", "/v3/users/me/friends").contains("Ada") }
    }

    private fun waitUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out; on screen: " + ComposeScreen.texts() }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
    }
}
