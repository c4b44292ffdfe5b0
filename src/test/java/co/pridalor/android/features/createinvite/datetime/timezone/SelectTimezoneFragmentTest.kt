package co.pridalor.android.features.createinvite.datetime.timezone

import co.pridalor.android.waitUntil
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dispatchers.DefaultDispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timezone.TimeZoneRepository

/**
 * The invite's timezone picked on the timezone sheet: a search narrows the device's time zones,
 * the picked row is saved, and the sheet hands the zone back to the invite screen.
 */
@RunWith(RobolectricTestRunner::class)
// Outside the app's graph (BaseApplication would inject the sheet through its own injector)
@Config(application = android.app.Application::class)
class SelectTimezoneFragmentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun searchAndPickATimezoneThatIsHandedBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = SelectTimezoneFragment.newInstance("Europe/Paris")
        sheet.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SelectTimezoneViewModel(TimeZoneRepository(), DefaultDispatcherProvider()) as T
        }
        var result: Bundle? = null
        activity.supportFragmentManager.setFragmentResultListener(
            SelectTimezoneFragment.SELECT_TIMEZONE_REQUEST_KEY, activity
        ) { _, bundle -> result = bundle }
        sheet.show(activity.supportFragmentManager, "timezone")
        activity.supportFragmentManager.executePendingTransactions()

        compose.onNode(hasSetTextAction()).performTextInput("Tokyo")
        // The search waits 300 ms after the last keystroke and runs off the main thread.
        waitUntil("Japan's zone listed") { compose.onAllNodes(androidx.compose.ui.test.hasText("Japan", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Japan", substring = true).performClick()
        // Save is enabled once the pick is applied (off the main thread).
        waitUntil("Save enabled") { compose.onAllNodes(androidx.compose.ui.test.hasText("Save") and androidx.compose.ui.test.isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Save").performClick()
        waitUntil("the picked zone handed back") { compose.waitForIdle(); result != null }

        val picked = result!!.getParcelable<TimezoneState>(SelectTimezoneFragment.SELECT_TIMEZONE_RESULT_DATA)
        assertEquals("Asia/Tokyo", picked?.id)
    }
}
