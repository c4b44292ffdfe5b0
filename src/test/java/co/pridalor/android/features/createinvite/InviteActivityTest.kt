package co.pridalor.android.features.createinvite

import co.pridalor.android.waitUntil
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * An event made from the app's start: the calendar (top bar) offers to create one; an empty title
 * is refused; with a title the event is stored on the backend stand-in and opens again, loaded from
 * it, with its title and, for its host, no RSVP buttons.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InviteActivityTest {
    private val backend = BackendFixture()
    private val compose = createEmptyComposeRule()

    // The stand-in first: the compose rule starts the app, which reads the base URL setting.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(compose)

    @Test
    fun createAnEventFromTheCalendarAndSeeItAgain() {
        val main = signedInStart(backend)
        compose.onNodeWithContentDescription("Calendar").performClick()
        waitUntil("Create event") { compose.onAllNodes(androidx.compose.ui.test.hasText("Create event")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Create event").performClick()
        val create = open(shadowOf(main.get()).nextStartedActivity)

        val button = create.requireViewById<TextView>(R.id.mainActionButton)
        assertFalse(button.isEnabled)
        create.requireViewById<EditText>(R.id.titleEditText).setText("Climbing night")
        waitUntil("the main action enabled") { button.isEnabled }
        button.performClick()
        var next: Intent? = null
        waitUntil("the stored event opened") { shadowOf(create).nextStartedActivity?.also { next = it } != null }

        val shown = open(next!!)
        waitUntil("the event's title") { shown.findViewById<TextView>(R.id.expandTitleTextView)?.text?.toString() == "Climbing night" }
        assertEquals(android.view.View.GONE, shown.requireViewById<android.view.View>(R.id.eventActionLayout).visibility)
    }

    private fun open(intent: Intent): Activity {
        assertEquals(InviteActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(InviteActivity::class.java, intent).setup().get()
    }
}
