package co.pridalor.android.features.explore

import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.waitUntil
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The Explore tab's category pills from the signed-in start: the backend's hashtag categories show
 * as pills beside the location pill, and a pill opens that category's screen, which lists the
 * backend's entities of the tab's scope for it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ExploreCategoriesTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aCategoryPillOpensTheCategorysEvents() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tap(main.getString(R.string.explore))
        waitUntil("the category pills") { ComposeScreen.shows("Sports") && ComposeScreen.shows("Culture") }
        ComposeScreen.tap("Sports")
        waitUntil("the category's screen with its events") {
            main.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .any { it.javaClass.simpleName == "ExploreGroupsCategoriesFragment" && it.isResumed } && ComposeScreen.shows("Park run")
        }
    }
}
