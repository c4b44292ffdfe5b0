package co.pridalor.android.explore.location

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
 * The location search sheet from the start: the Explore tab's location pill opens
 * SearchLocationBottomSheet; a search lists the places found, and the one picked and confirmed
 * becomes the pill's place.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SearchLocationBottomSheetTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theExplorePillsSheetSearchesAndPicksAPlace() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.explore))
        waitUntil("the location pill") { ComposeScreen.shows(main.getString(R.string.select_location)) }
        ComposeScreen.tap(main.getString(R.string.select_location))
        waitUntil("the location sheet") { ComposeScreen.shows(main.getString(R.string.search_location)) }

        ComposeScreen.type(main.getString(R.string.search_location_hint), "San Fran")
        waitUntil("the place found") { ComposeScreen.shows("San Francisco, CA, USA") }
        ComposeScreen.tap("San Francisco, CA, USA")
        ComposeScreen.tap(main.getString(R.string.done))
        waitUntil("the pill's place") { ComposeScreen.shows("San Francisco") && !ComposeScreen.shows(main.getString(R.string.search_location)) }
        waitUntil("the sections loaded again for it") { ComposeScreen.shows("Park run") }
    }
}
