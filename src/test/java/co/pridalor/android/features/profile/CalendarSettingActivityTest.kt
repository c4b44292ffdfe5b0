/*
 * Checks that the calendar notification's target opens CalendarSettingActivity, and what that
 * screen lists. openSettings starts MainActivity with the "object" extra a notification would
 * carry, waits for the activity it starts, asserts that it is CalendarSettingActivity and builds
 * it from that intent. texts gathers the visible text for the assertions. With no account, the
 * synced-calendars header must show; after subscribing to a seeded user's calendars, that username
 * must show under the subscribed-accounts header.
 */
package co.pridalor.android.features.profile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.pridalor.android.R
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.group.groupdetail.firstOf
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
 * The calendar settings from the start: the notification of the Google calendar (object
 * "object-google-calendar", as MainActivity.createNotificationIntent puts it) opens
 * CalendarSettingActivity, whose GoogleCalendarSettingFragment lists the user's synced calendars.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarSettingActivityTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theCalendarNotificationOpensTheCalendarSettings() {
        val main = signedInStart(backend).get()
        val settings = openSettings(main)
        // No Google account synced yet: the synced calendars' header over its empty row.
        waitUntil("the synced calendars listed") { main.getString(R.string.synced_calendars) in texts(settings.window.decorView) }
    }

    @Test
    fun theCalendarSettingsListTheCalendarsSubscribedTo() {
        val main = signedInStart(backend).get()
        // The seeded user's numeric id comes from the first "id": field of the profile lookup; the
        // !! fails the test if none is found.
        val ada = Regex("\"id\":(\\d+)").find(backend.call("GET", "/v3/profiles?username=ada"))!!.groupValues[1]
        backend.call("PUT", "/2.0/users/subscribe-to-calendars", "user_ids=$ada")
        val settings = openSettings(main)
        waitUntil("Ada under the calendars subscribed to") {
            // The list's end: the subscriptions section (its rows show the username) under the synced calendars.
            settings.window.decorView.firstOf<RecyclerView>()?.let { list -> list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1) }
            // The scroll repeats on each poll because the list may still grow, and RecyclerView
            // binds only rows near the viewport, so the last section must be scrolled in.
            texts(settings.window.decorView).let { main.getString(R.string.accounts_subscribed) in it && "ada" in it }
        }
    }

    private fun openSettings(main: MainActivity): CalendarSettingActivity {
        val tapped = Robolectric.buildActivity(MainActivity::class.java,
            Intent(main, MainActivity::class.java).putExtra("object", "object-google-calendar")).setup().get()
        var opened: Intent? = null
        // nextStartedActivity removes the intent as it reads it, so also keeps the one the poll
        // found.
        waitUntil("the calendar settings opened") { shadowOf(tapped).nextStartedActivity?.also { opened = it } != null }
        assertEquals(CalendarSettingActivity::class.java.name, opened!!.component?.className)
        return Robolectric.buildActivity(CalendarSettingActivity::class.java, opened).setup().get()
    }

    /**
     * isShown checks the view and all its ancestors, so text in hidden branches is skipped.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
