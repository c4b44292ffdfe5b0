/*
 * Checks under Robolectric that tapping a link stored on an event opens a WebView on that link.
 * Another user's token seeds the event through the BackendFixture and invites the signed-in user.
 * The test opens the event from the calendar with openEventDetails, scrolls the details
 * RecyclerView until the link's row appears, and clicks it. It then polls the view tree through
 * webView until that WebView's last loaded URL equals the link.
 */
package co.pridalor.android.features.createinvite.inviteaction

import co.pridalor.android.features.group.groupdetail.findText
import co.pridalor.android.waitUntil
import android.view.View
import android.webkit.WebView
import app.prefs.AppPreferences
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.features.calendar.tomorrow
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import co.pridalor.android.TextMeasuringPaint

/** An event's link, tapped on its details (opened from the calendar), opens the web page screen (WebViewFragment) on it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [TextMeasuringPaint::class])
class EventLinkWebPageTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun anEventsLinkOpensTheWebPage() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        // Read after the signed-in start, so the id is the user that user_ids invites.
        val me = AppPreferences(backend.context).getCurrentUserId()
        val link = "https://climbing.example/night"
        // Posting with another number's token makes the signed-in user a guest; the link goes into
        // the form body as is.
        backend.call("POST", "/2.0/invite/new", "title=Climbing+night&link=$link&user_ids=$me&" + tomorrow(), backend.tokenOf("+15550000001"))

        val event = openEventDetails(main, "Climbing night")
        // The details list scrolled down to the link's row, as a user swipes.
        waitUntil("the details list") { event.findViewById<RecyclerView>(R.id.mainRecyclerView) != null }
        val details = event.findViewById<RecyclerView>(R.id.mainRecyclerView)!!
        // A lambda, so each call searches the current view tree again as rows are scrolled and
        // rebound; it looks for the link without its scheme.
        val row = { event.window.decorView.findText("climbing.example/night") }
        // When the row is missing, the right side scrolls 50 pixels and still yields false, so
        // each failed poll moves the list one step further down.
        waitUntil("the link's row") { row() != null || false.also { details.scrollBy(0, 50) } }
        row()!!.performClick()
        // lastLoadedUrl is Robolectric's record of the WebView's last load, compared exactly, so
        // the link must load unchanged.
        waitUntil("the web page") { webView(event.window.decorView)?.let { shadowOf(it).lastLoadedUrl } == link }
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree
     * holds none.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }
}
