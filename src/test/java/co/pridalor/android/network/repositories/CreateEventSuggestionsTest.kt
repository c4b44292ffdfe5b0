package co.pridalor.android.network.repositories

import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.newEventFromTheCalendar
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The create-event screen, opened from the calendar of the signed-in start, offers the backend's
 * plan suggestions ordered by their filter's priority (InviteRepository.getSuggestedData, the
 * SuggestedDataFlow piece): the stand-in lists "Board games" (filter priority 2) before
 * "Morning hike" (filter priority 1).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CreateEventSuggestionsTest {
    private val backend = BackendFixture()
    private val compose = createEmptyComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun suggestionsComeInTheirFiltersOrder() {
        val create = newEventFromTheCalendar(compose, signedInStart(backend).get())

        val list = awaitValue { create.findViewById<RecyclerView>(R.id.mSuggestionsRV) }
        val names = { (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() } }
        waitUntil("the two suggestions in their filters' order") { names() == listOf("Morning hike", "Board games") }
    }
}
