package co.pridalor.android.features.people

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The People tab's Suggested grid from the signed-in start: the stand-in's people you may know show
 * as cards, and the first card's Add friend (Ada's) sends the request to the stand-in and turns to Cancel request.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SuggestedPeopleTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aSuggestedCardsAddFriendSendsTheRequest() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.people))
        waitUntil("the suggested cards") { ComposeScreen.shows("Ada Moreno") && ComposeScreen.shows("Ben Okafor") }
        ComposeScreen.tap(main.getString(R.string.add_friend))
        waitUntil("the request on the stand-in") { backend.call("GET", "/2.0/user/fetch/ada").contains("you_requested") }
        waitUntil("the card's Cancel request") { ComposeScreen.shows(main.getString(R.string.cancel_request)) }
    }
}
