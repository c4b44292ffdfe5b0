/*
 * Searches Explore for a name and checks that the People page of the search pager lists the match.
 * The test runs inside withoutCrashes and with the TextMeasuringPaint shadow. It opens Explore,
 * submits the query on IRLSearchView, and waits for the pager. It then clicks the People tab and
 * polls the pager's inner RecyclerView until the page at that tab's position holds Chloe Laurent.
 * At the end, it runs the main looper for one more second.
 */
package co.pridalor.android.features.explore

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.TextMeasuringPaint
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import co.pridalor.android.withoutCrashes
import com.google.android.material.tabs.TabLayout
import com.pridalor.ui.widget.IRLSearchView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The Explore search's People page from the signed-in start: a search for a name lists that person in its rows, the rows' binds recorded without a crash. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [TextMeasuringPaint::class])
class ExploreSearchPeopleTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun thePeoplePageListsThePersonFound() = withoutCrashes {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.explore))
        waitUntil("the explore tab") { ComposeScreen.shows("Park run") }
        val search = main.findViewById<IRLSearchView>(R.id.exploreSearchView)!!
        search.requestFocus()
        // Passing true submits the query rather than only typing it, which brings up the search
        // pager.
        search.setQuery("chloe", true)
        val pager = main.findViewById<ViewPager2>(R.id.searchPager)!!
        waitUntil("the search's pager shown") { pager.isShown }
        val tabs = main.findViewById<TabLayout>(R.id.searchTabLayout)!!
        // The tab is found by its text, so the test does not depend on the tabs' order; first
        // throws when no People tab exists.
        val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == main.getString(R.string.people) }
        // Clicks the tab's view as a user's tap would, and the tab's position then selects the
        // page below.
        tab.view.performClick()
        waitUntil("Chloe on the People page") {
            // The first child of ViewPager2 is its own RecyclerView. The page's holder is looked
            // up by the tab's adapter position and stays null until bound, so the poll retries.
            ComposeScreen.texts()
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab.position)?.itemView?.findText("Chloe Laurent") != null
        }
        // Each row's bind is recorded on the main thread (ExploreSearchViewModel's BindItem) as the next frames run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
