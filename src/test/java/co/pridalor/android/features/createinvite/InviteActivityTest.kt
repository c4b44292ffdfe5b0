package co.pridalor.android.features.createinvite

import co.pridalor.android.waitUntil
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import co.pridalor.android.R
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import app.recurrence.RecurringEventFragment
import org.junit.Rule
import org.junit.rules.RuleChain
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import co.pridalor.android.flat
import co.pridalor.android.fragments
import co.pridalor.android.view_objects.viewholder.MetaDataViewHolder
import invite.datepicker.SelectDateTimeFragment
import co.pridalor.android.features.group.groupdetail.awaitValue
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import com.pridalor.core.helpers.DateBaseHelper
import java.time.ZoneId
import java.util.TimeZone
import android.widget.CalendarView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import co.pridalor.android.viewobjects.viewholder.datetiem.DateTimeRangeViewHolder
import com.pridalor.core.model.InviteDate
import org.robolectric.util.ReflectionHelpers

/**
 * An event made from the app's start: the calendar (top bar) offers to create one; an empty title
 * is refused; with a title the event is stored on the backend stand-in and opens again, loaded from
 * it, with its title and, for its host, no RSVP buttons. The day picked in its edit form's date
 * picker is stored, and so is a weekly repeat chosen from its date row.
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
        val create = newEventFromTheCalendar(compose, signedInStart(backend).get())
        assertFalse(awaitValue { shown<TextView>(create, R.id.mainActionButton) }.isEnabled)

        val shown = open(storeTheEvent(create, "Climbing night"))
        waitUntil("the event's title") { shown.findViewById<TextView>(R.id.expandTitleTextView)?.text?.toString() == "Climbing night" }
        assertEquals(android.view.View.GONE, shown.requireViewById<android.view.View>(R.id.eventActionLayout).visibility)
    }

    @Test
    fun pickTheDayOfANewEvent() {
        val create = newEvent()
        // The edit form's date picker: its start day, tapped, opens the month; a later day is picked there.
        val start = InviteDate.Companion(null).createDefault().startDate
        awaitValue { metadataList(create)?.takeIf { list -> list.children.any { list.getChildViewHolder(it) is DateTimeRangeViewHolder } || false.also { list.scrollBy(0, 300) } } }
        compose.onAllNodes(hasText(DateBaseHelper.shortDayFormatForZone(TimeZone.getDefault().id).format(start)) and hasClickAction()).onFirst().performClick()
        val month = awaitValue { compose.mainClock.advanceTimeBy(500); metadataList(create)?.flat()?.filterIsInstance<CalendarView>()?.firstOrNull() }
        val day = start.toInstant().atZone(ZoneId.systemDefault()).toLocalDate().plusDays(3)
        // Robolectric draws no month to tap: the day reaches the CalendarView's listener as a tap on it does.
        ReflectionHelpers.getField<CalendarView.OnDateChangeListener>(ReflectionHelpers.getField<Any>(month, "mDelegate"), "mOnDateChangeListener")
            .onSelectedDayChange(month, day.year, day.monthValue - 1, day.dayOfMonth)

        val stored = Regex("\"start_date\":\"([^\"]+)\"").find(saved(create, "Climbing night"))!!.groupValues[1]
        val utc = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        assertEquals(day, utc.parse(stored)!!.toInstant().atZone(ZoneId.systemDefault()).toLocalDate())
    }

    @Test
    fun aNewEventRepeatsWeekly() {
        val create = newEvent()
        repeatWeekly(create)
        assertTrue(saved(create, "Climbing night").contains("\"frequency\":\"WEEKLY\""))
    }

    private fun newEvent(): AppCompatActivity = newEventFromTheCalendar(compose, signedInStart(backend).get())

    /** Titled and created: the event as the stand-in holds it. */
    private fun saved(create: AppCompatActivity, title: String): String =
        backend.call("GET", "/1.0/invite/fetch/" + storeTheEvent(create, title).getParcelableExtra<InviteOption>("INVITE_OPTION")!!.inviteId)
}

/** The date row under the edit form's date picker opens the full picker: its repeat button, weekly, saved, then the dates saved; the form shows the repeat. */
internal fun repeatWeekly(form: AppCompatActivity) {
    awaitValue { metadataList(form)?.let { list -> list.children.map(list::getChildViewHolder).firstOrNull { it is DateTimeRangeViewHolder }
        ?.let { picker -> list.findViewHolderForAdapterPosition(picker.bindingAdapterPosition + 1) as? MetaDataViewHolder } ?: null.also { list.scrollBy(0, 300) } } }
        .itemView.performClick()
    RecentChatsFragmentTest.clickText(datePicker(form), form.getString(R.string.repeat_weekly))
    val repeat = awaitValue { fragments(form.supportFragmentManager).filterIsInstance<RecurringEventFragment>().firstOrNull()?.view?.takeIf { it.isShown } }
    RecentChatsFragmentTest.clickText(repeat, form.getString(R.string.recur_weekly))
    RecentChatsFragmentTest.clickText(repeat, form.getString(R.string.save))
    RecentChatsFragmentTest.clickText(datePicker(form), form.getString(R.string.save))
    waitUntil("the repeat shown") { metadataList(form)?.let { RecentChatsFragmentTest.textView(it, form.getString(R.string.repeat_weekly)) } != null }
}

private fun datePicker(form: AppCompatActivity) =
    awaitValue { fragments(form.supportFragmentManager).filterIsInstance<SelectDateTimeFragment>().firstOrNull()?.view?.takeIf { it.isShown } }

internal fun metadataList(form: AppCompatActivity) = shown<RecyclerView>(form, R.id.mainRecyclerView)?.also(RecentChatsFragmentTest::layOut)

/** The create screen, from the calendar's (the top bar's icon) Create event. */
internal fun newEventFromTheCalendar(compose: ComposeTestRule, main: Activity): AppCompatActivity {
    compose.onNodeWithContentDescription("Calendar").performClick()
    waitUntil("Create event") { compose.onAllNodes(androidx.compose.ui.test.hasText("Create event")).fetchSemanticsNodes().isNotEmpty() }
    compose.onNodeWithText("Create event").performClick()
    return open(awaitValue { shadowOf(main).nextStartedActivity }) as AppCompatActivity
}

/** [title] typed on the create screen and its main action tapped once enabled: the stored event's screen, as the app opens it. */
internal fun storeTheEvent(create: AppCompatActivity, title: String): Intent {
    awaitValue { shown<EditText>(create, R.id.titleEditText) }.setText(title)
    awaitValue { shown<TextView>(create, R.id.mainActionButton)?.takeIf { it.isEnabled } }.performClick()
    return awaitValue { shadowOf(create).nextStartedActivity }
}

private fun open(intent: Intent): Activity {
    assertEquals(InviteActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(InviteActivity::class.java, intent).setup().get()
}
