package co.pridalor.android.features.explore

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.waitUntil
import android.view.inputmethod.InputMethodManager
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Explore tab's location filter from the signed-in start: the location pill opens the place search, the place
 * chosen there shows on the pill, and the Events tab loads again for it (the stand-in answers the events near it).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExploreLocationTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aChosenPlaceShowsOnThePillAndTheEventsNearItLoad() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.explore))
        waitUntil("the backend's events listed") { ComposeScreen.shows("Park run") }
        val pill = awaitValue { listOf(R.string.select_location, R.string.current_location).map { main.getString(it) }.firstOrNull { ComposeScreen.shows(it) } }
        ComposeScreen.tap(pill)

        waitUntil("the place search") { ComposeScreen.shows(main.getString(R.string.search_location)) }
        // Current location, picked in the search, brings the keyboard up and keeps the search open.
        ComposeScreen.tap(main.getString(R.string.current_location), last = true)
        waitUntil("the keyboard up") { shadowOf(main.getSystemService(InputMethodManager::class.java)).isSoftInputVisible }
        ComposeScreen.type(main.getString(R.string.search_location_hint), "Paris")
        waitUntil("Paris found") { ComposeScreen.shows("Paris, France") }
        ComposeScreen.tap("Paris, France", last = true)
        // The pick is applied off the main thread; Done takes the place picked then.
        waitUntil("Paris picked") { ComposeScreen.selectedBeside("Paris, France", last = true) }
        ComposeScreen.tap(main.getString(R.string.done))

        // Film night is in Paris, Park run in New York.
        waitUntil("Paris on the pill, and its events") {
            ComposeScreen.shows("Paris") && !ComposeScreen.shows(pill) && ComposeScreen.shows("Film night") && !ComposeScreen.shows("Park run")
        }
    }
}
