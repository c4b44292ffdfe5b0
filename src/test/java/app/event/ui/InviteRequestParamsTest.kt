package app.event.ui

import app.social.TimezoneInfo
import co.pridalor.android.permission.domain.entities.PermissionsSetting
import com.pridalor.core.domain.entity.ExploreStatus
import com.pridalor.core.model.InviteDate
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEvent
import com.pridalor.core.model.event.IRLRecurringEvent
import com.pridalor.core.model.items.FriendItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

/**
 * The rules of an event's request: a new weekly plan's recurrence and its times in UTC with the
 * plan's time zone; an edit sends the id and only what changed, and its dates only when asked; a
 * person typed as an email is sent by that email.
 */
class InviteRequestParamsTest {
    private val paris = TimeZone.getTimeZone("Europe/Paris")
    private val start = GregorianCalendar(paris).apply { clear(); set(2030, 0, 5, 18, 0, 0) }.time
    private val date = InviteDate(start, Date(start.time + 7_200_000), true, true)
    private val zone = TimezoneInfo(paris.id, paris.displayName, paris.rawOffset)

    private fun params(event: Event?, title: String, recurring: IRLRecurringEvent?, withDates: Boolean) =
        InviteRequestParams.instance.buildEventParams(event, title, recurring, date, Event.Scope.PERSONAL, emptyList(), false,
            null, true, null, null, null, withDates, PermissionsSetting.FACTORY.createEventDefault(), ExploreStatus.Disabled, zone)

    @Test
    fun aNewWeeklyPlanSendsItsRecurrenceAndUtcTimesInItsTimeZone() {
        val sent = params(null, "Run", IRLRecurringEvent(frequency = "WEEKLY", byDay = "SA"), true)

        assertEquals("2030-01-05 17:00:00", sent["start_time"])
        assertEquals("2030-01-05 19:00:00", sent["end_time"])
        assertEquals("Europe/Paris", sent["timezone"])
        assertEquals(1, sent["is_private"])
        val recurring = sent["recurring_data"] as Map<*, *>
        assertEquals("new", recurring["recurring_update_type"])
        assertEquals(mapOf("frequency" to "WEEKLY", "by_day" to "SA"), recurring["object_data"])
        assertEquals("2030-01-05 17:00:00", recurring["first_event_start_date"])
    }

    @Test
    fun anEditSendsItsIdAndOnlyTheChangesAndItsDatesWhenAsked() {
        val stored = Event(IRLEvent(eventId = 41L, title = "Run", timezone = paris.id))

        val unchanged = params(stored, "Run", null, false)
        assertEquals(41L, unchanged["invite_id"])
        assertFalse(unchanged.containsKey("title") || unchanged.containsKey("start_time") || unchanged.containsKey("is_private"))

        val moved = params(stored, "Evening run", null, true)
        assertEquals("Evening run", moved["title"])
        assertEquals("2030-01-05 17:00:00", moved["start_time"])
    }

    @Test
    fun aPersonTypedAsAnEmailIsSentByThatEmail() {
        // The text's hash is negative, which gave the placeholder a positive id, sent as a user_id.
        val typed = FriendItem.FACTORY.fromValue("lee@example.com")!!
        assertEquals(mapOf("invite_id" to 41L, "email" to "lee@example.com"), InviteRequestParams.instance.buildFriendParams(41L, typed))
    }
}
