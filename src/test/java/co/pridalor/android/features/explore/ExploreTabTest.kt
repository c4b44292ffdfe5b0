package co.pridalor.android.features.explore

import androidx.viewpager2.widget.ViewPager2
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import com.pridalor.ui.widget.IRLSearchView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The Explore tab from the signed-in start: its Events tab lists the backend's public events under
 * the location pill, and a search opens the search's tabs in their place.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExploreTabTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun exploreListsTheSectionsAndSearchFindsGroupsAndEvents() {
        ComposeScreen.watch()
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.explore))
        waitUntil { ComposeScreen.shows("Park run") }
        assertTrue(ComposeScreen.shows(main.getString(R.string.select_location)) || ComposeScreen.shows(main.getString(R.string.current_location)))

        val search = main.findViewById<IRLSearchView>(R.id.exploreSearchView)!!
        search.requestFocus()
        search.setQuery("film", true)
        // The search's tabs and pager take the explore tabs' place.
        waitUntil { main.findViewById<ViewPager2>(R.id.searchPager)!!.isShown }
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
