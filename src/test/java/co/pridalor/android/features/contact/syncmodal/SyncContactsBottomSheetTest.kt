/*
 * Checks that tapping Not now on the contact-sync bottom sheet closes the sheet and defers its
 * next showing, using a plain Robolectric activity. The test builds AppPreferences and a
 * ShowContactModalManager itself. It gives the sheet a factory that wraps that same manager in its
 * view model, shows the sheet and taps through Compose. Then it reads the same preferences and
 * manager to see the effect.
 */
package co.pridalor.android.features.contact.syncmodal

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.modal.ShowContactModalManager
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Outside the app's graph (BaseApplication would inject the sheet's view model through its own injector)
@Config(application = android.app.Application::class)
class SyncContactsBottomSheetTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun notNowClosesTheModalAndPutsOffTheNextShowingByADay() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val preferences = AppPreferences(activity)
        val manager = ShowContactModalManager(preferences)
        val sheet = SyncContactsBottomSheet.create()
        // This is set before showNow, so the view model the sheet gets is built over the manager
        // that the assertions read. Dispatchers.Main keeps its work on the Robolectric main
        // thread.
        sheet.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SyncContactModalViewModel(manager, Dispatchers.Main) as T
        }
        sheet.showNow(activity.supportFragmentManager, "sync")

        compose.onNodeWithText("Sync contacts").assertExists()
        compose.onNodeWithText("Not now").performClick()
        compose.waitForIdle()

        assertFalse(sheet.isAdded)
        // After Not now, the first value of the pair reads 1. On the same manager, shouldShow then
        // returns false.
        assertEquals(1, preferences.showDaysAndTimestamp.first)
        assertFalse(manager.shouldShow())
    }
}
