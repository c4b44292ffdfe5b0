package co.pridalor.android.features.explore

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import com.pridalor.ui.widget.IRLSearchView
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Explore tab from the signed-in start: its Events tab lists the backend's public events under
 * the location pill, and a search opens the search's tabs in their place, its pages listing what it found.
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
        waitUntil("the location pill") { ComposeScreen.shows(main.getString(R.string.select_location)) || ComposeScreen.shows(main.getString(R.string.current_location)) }

        val search = main.findViewById<IRLSearchView>(R.id.exploreSearchView)!!
        search.requestFocus()
        search.setQuery("film", true)
        // The search's tabs and pager take the explore tabs' place.
        waitUntil("the search's pager shown") { main.findViewById<ViewPager2>(R.id.searchPager)!!.isShown }
        val pager = main.findViewById<ViewPager2>(R.id.searchPager)!!
        // The Top page lists the group found; reading the screen lays it out, the page's rows with it.
        waitUntil("the Top results listed") { ComposeScreen.texts(); pager.findText("Film Club") != null }

        // The Events and Groups pages, their tabs tapped, list what was found.
        val tabs = main.findViewById<TabLayout>(R.id.searchTabLayout)!!
        for ((title, found) in listOf(R.string.events to "Film night", R.string.groups to "Film Club")) {
            val tab = (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == main.getString(title) }
            tab.view.performClick()
            val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(tab.position)?.itemView }
            waitUntil("$found on the ${tab.text} page") {
                ComposeScreen.texts()
                page()?.findText(found) != null || page()?.composeTexts().orEmpty().contains(found)
            }
        }
    }

    /** The texts of the Compose views within this view (an event row is one). */
    private fun View.composeTexts(): List<String> = (this as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(true)
        ?.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        ?: (this as? ViewGroup)?.children?.flatMap { it.composeTexts() }?.toList().orEmpty()
}
