package co.pridalor.android.features.welnovel

import co.pridalor.android.fragments
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.ComposeScreen
import co.pridalor.android.features.welnovel.confirmation.WelnoVelConfirmationFragment
import com.pridalor.android.welnovel.ui.discover.WelnoVelDiscoverFragment
import co.pridalor.android.R
import co.pridalor.android.features.createinvite.InviteActivity
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Templates from the start: a new event (the calendar's Create event) offers its cover image's
 * template picker, whose discover sheet (WelnoVelBottomSheetFragment) shows the template service's
 * search shortcuts and templates from the backend stand-in; a template tapped opens its confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelnoVelDiscoverTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aNewEventsCoverOpensTheTemplatesDiscoverSheet() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        ComposeScreen.tapDescribed(main.getString(R.string.calendar))
        waitUntil("Create event") { ComposeScreen.shows(main.getString(R.string.create_event)) }
        ComposeScreen.tap(main.getString(R.string.create_event))
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(InviteActivity::class.java.name, opened.component?.className)
        val create = Robolectric.buildActivity(InviteActivity::class.java, opened).setup().get() as androidx.fragment.app.FragmentActivity

        val pick = main.getString(R.string.cover_image_primary_action)
        waitUntil("the cover's template button") { ComposeScreen.shows(pick, create) }
        ComposeScreen.tap(pick, create)
        waitUntil("the search shortcuts") { ComposeScreen.shows("Hello") && ComposeScreen.shows("Cheers") }

        // A template tapped opens its confirmation in the sheet.
        val templates = { fragments(create.supportFragmentManager).firstNotNullOfOrNull { it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { _ -> it is WelnoVelDiscoverFragment } } }
        waitUntil("the templates") { (templates()?.childCount ?: 0) > 0 }
        templates()!!.getChildAt(0).performClick()
        waitUntil("the template's confirmation") { fragments(create.supportFragmentManager).any { it is WelnoVelConfirmationFragment && it.isAdded } }
    }
}
