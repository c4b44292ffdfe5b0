/*
 * Hosts the fragment in a bare AppCompatActivity under a plain Application and sets its view model
 * factory by hand. It listens for the fragment's result under TAG, checks the shown Compose texts,
 * then presses back through the fragment and expects RESULT_IS_PUBLIC to be true.
 */
package co.pridalor.android.explore.events.privacyandvisibility

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pridalor.android.core.ui.entities.PrivacyStatus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// Outside the app's graph (BaseApplication would inject the fragment through its own injector)
@Config(application = android.app.Application::class)
class PrivacyAndVisibilityFragmentTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun showsTheEventsPrivacyAndHandsItBackOnBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PrivacyAndVisibilityFragment.newInstance(PrivacyStatus(true, true))
        // Set before the fragment is added, since no injector runs here to set it.
        fragment.viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = PrivacyAndVisibilityViewModel() as T
        }
        var result: Bundle? = null
        // Registered before the fragment exists; the activity is already resumed after setup, so a
        // result is delivered as soon as it is set.
        activity.supportFragmentManager.setFragmentResultListener(PrivacyAndVisibilityFragment.TAG, activity) { _, bundle ->
            result = bundle
        }
        // commitNow adds the fragment synchronously, so its content exists before the queries
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        compose.onNodeWithText("Privacy and visibility").assertExists()
        compose.onNodeWithText("Public", substring = true).assertExists()

        // runOnIdle calls it on the UI thread once Compose is idle; waitForIdle lets what it
        // starts settle before the result is read.
        compose.runOnIdle { fragment.handleBackPressed() }
        compose.waitForIdle()
        // Fails both when no result came (null) and when the flag is false.
        assertEquals(true, result?.getBoolean(PrivacyAndVisibilityFragment.RESULT_IS_PUBLIC))
    }
}
