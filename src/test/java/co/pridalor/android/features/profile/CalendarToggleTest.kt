package co.pridalor.android.features.profile

import android.view.View
import android.widget.CheckBox
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import app.ui.common2.commitFragment
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import co.pridalor.android.worker.awaitUniqueWork
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The settings' calendar toggle from the start: from the general settings, the calendar settings list a synced
 * Google account's calendar, and its check box turns it on, on the backend stand-in and on screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarToggleTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aSyncedAccountsCalendarTurnedOnInTheSettingsIsSyncedOnTheBackend() {
        // the user synced a Google account before (its sign-in is Google's): the stand-in lists its calendar
        backend.call("POST", "/2.0/user/sync-google-account", "email=ada.cal%40gmail.com", backend.tokenOf("2025550100"))
        // the user's data (init-data, with the accounts) is synced by the worker that the start queues
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
        val main = signedInStart(backend).get()
        awaitUniqueWork(main, "InitDataWorker")
        main.commitFragment(GeneralSettingsFragment.newInstance())
        waitUntil("the settings") { main.findViewById<View>(R.id.mCalendarSettingTxt) != null }
        main.findViewById<View>(R.id.mCalendarSettingTxt)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val settings = Robolectric.buildActivity(CalendarSettingActivity::class.java, intent).setup().get()
        val calendar = { settings.findViewById<CheckBox>(R.id.mCalendarCb)?.takeIf { it.isShown } }
        waitUntil("the account's calendar") { calendar() != null }
        calendar()!!.performClick()
        waitUntil("the calendar synced on the backend") { backend.call("GET", "/2.0/user/init-data/1").contains("\"is_enabled\":1") }
        waitUntil("the calendar shown on") { calendar()?.isChecked == true }
        assertEquals("ada.cal@gmail.com", calendar()!!.text.toString())
        // the calendar settings opened again list it from the stored user: on
        val again = Robolectric.buildActivity(CalendarSettingActivity::class.java, intent).setup().get()
        waitUntil("the calendar stored on") { again.findViewById<CheckBox>(R.id.mCalendarCb)?.takeIf { it.isShown }?.isChecked == true }
    }
}
