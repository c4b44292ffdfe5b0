package co.pridalor.android.features.explore

import androidx.viewpager2.widget.ViewPager2
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import com.pridalor.ui.widget.IRLSearchView
import org.junit.Assert.assertTrue
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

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
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.explore))
        waitUntil("the backend's events listed") { ComposeScreen.shows("Park run") }
        assertTrue(ComposeScreen.shows(main.getString(R.string.select_location)) || ComposeScreen.shows(main.getString(R.string.current_location)))

        val search = main.findViewById<IRLSearchView>(R.id.exploreSearchView)!!
        search.requestFocus()
        search.setQuery("film", true)
        // The search's tabs and pager take the explore tabs' place.
        waitUntil("the search's pager shown") { main.findViewById<ViewPager2>(R.id.searchPager)!!.isShown }
        val pager = main.findViewById<ViewPager2>(R.id.searchPager)!!
        // The Top page lists the group found; reading the screen lays it out, the page's rows with it.
        waitUntil("the Top results listed") { ComposeScreen.texts(); pager.findText("Film Club") != null }
    }
}
