package co.pridalor.android.features.calendar

import co.pridalor.android.waitUntil
import co.pridalor.android.ComposeScreen
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The calendar (the main screen's top bar) lists the events the user has on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarFragmentTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun theCalendarListsTheBackendsEvents() {
        ComposeScreen.watch(layout = true)
        val main = signedInStart(backend).get()
        backend.call("POST", "/2.0/invite/new", "title=Climbing+night&" + tomorrow())

        ComposeScreen.tapDescribed(main.getString(R.string.calendar))
        waitUntil("the event in the calendar") { ComposeScreen.shows("Climbing night") }
    }
}

/** An event's start and end tomorrow, as the backend's form fields. */
fun tomorrow(): String {
    val format = java.text.SimpleDateFormat("yyyy-MM-dd+HH:mm:ss", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
    val start = System.currentTimeMillis() + 86_400_000L
    return "start_date=" + format.format(start) + "&end_date=" + format.format(start + 3_600_000L) + "&start_time_set=1&end_time_set=1"
}
