/*
 * Feeds server-shaped JSON through a Gson with LOWER_CASE_WITH_UNDERSCORES naming into UserJson,
 * GoogleAccountJson, EventJson and GroupJson, then through IRLUserParser, IRLEventParser and
 * GroupParser. The parsers share one AppGatewayImpl, the app's Room database and a
 * ThrowableReporter that records only the reported type names. GroupParser is given the event
 * parser, so a group's invites are parsed as events. The lazy fields build the database and
 * parsers on first use. Tests that query the database run their bodies through offMain.
 */
package com.pridalor.android.core.data.entities.json

import android.content.Context
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import app.core.CoreParametersProvider
import app.chat.GroupExtensionsKt
import app.device.AppGatewayImpl
import app.prefs.AppPreferences
import app.telemetry.ThrowableReporter
import app.social.FriendStatusKt
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.GoogleAccountJson
import com.pridalor.android.core.data.entities.json.user.UserJson
import com.pridalor.android.core.data.entities.json.user.UserJsonKt
import com.pridalor.core.domain.entity.ExploreStatus
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.group.GroupParser
import com.pridalor.core.model.group.JoinStatus
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.items.GroupItem
import com.pridalor.core.model.people.IRLUserParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors
import org.cryptonode.jncryptor.AES256JNCryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A user, an event and a group as the server sends them, read into the app's JSON classes with
 * the naming the app's Gson uses, then through the app's parsers for their parts.
 */
@RunWith(RobolectricTestRunner::class)
class ServerJsonParsingTest {
    /**
     * snake_case keys such as signed_up, friendship_status or button_copy map onto camelCase
     * fields such as signedUp, friendshipStatus and friendButtonCopy.
     */
    private val gson: Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * It passes null where the contact test passes the database.
     */
    private val gateway by lazy { AppGatewayImpl(AppPreferences(context), null, Dispatchers.Unconfined, GlobalScope, context, CoreParametersProvider()) }
    private val database by lazy { IRLDatabase.Companion.getDatabase(context) }
    private val reported = mutableListOf<String>()
    /**
     * Only the first argument, a type name, is kept; the throwable is dropped.
     */
    private val reporter = ThrowableReporter { type, _ -> reported += type }
    private val eventParser by lazy { IRLEventParser(database.eventDao, database.userDao, database.currentUserDao, gateway, reporter) }
    private val groupParser by lazy { GroupParser(database.groupDao, database.userDao, gateway, eventParser, reporter) }

    /** The queries run off the main thread (the test's thread under Robolectric), as the app's IO work does. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun userIsSignedUpAndItsFriendshipIsReadCaseSensitively() {
        // signed_up 1 makes isSignedUp true, and they_requested is the spelling that parses to
        // RequestReceived.
        val user = gson.fromJson("""{"user_id": 5, "first": "Ada", "signed_up": 1, "friendship_status": "they_requested"}""", UserJson::class.java)
        assertEquals(5L, user.id)
        assertTrue(UserJsonKt.isSignedUp(user))
        assertEquals(FriendStatus.RequestReceived, FriendStatusKt.parseFriendStatus(user.friendshipStatus))
        // an unknown spelling is no friendship at all
        assertEquals(FriendStatus.None, FriendStatusKt.parseFriendStatus("Friend"))
        // With no signed_up key, isSignedUp is false.
        assertFalse(UserJsonKt.isSignedUp(gson.fromJson("""{"id": 6}""", UserJson::class.java)))
    }

    @Test
    fun userIsBuiltThroughTheAppsGatewayWithItsPhoneDecryptedAndAnEmptyPictureSkipped() {
        // The token stored under current_user_auth is the password used to decrypt auth_token_p.
        // It is written with commit, which is synchronous, before the user is built.
        context.getSharedPreferences(context.packageName, 0).edit().putString("current_user_auth", "token-1").commit()
        // The phone is encrypted under that same token and Base64-encoded without line breaks, the
        // form the auth_token_p value takes here.
        val phone = Base64.encodeToString(AES256JNCryptor().encryptData("+15550100".toByteArray(), "token-1".toCharArray()), Base64.NO_WRAP)
        val json = gson.fromJson(
            """{"id": 5, "first": "Ada", "signed_up": 1, "picture": "", "image": "ada.png", "auth_token_p": "$phone", "button_copy": "Add"}""",
            UserJson::class.java
        )
        // picture is empty, so the built user takes image instead and its picture becomes ada.png.
        val user = IRLUserParser.buildUser(json, null, gateway)
        assertEquals(5L, user.id)
        assertTrue(user.signedUp)
        assertEquals("+15550100", user.phone)
        assertEquals("ada.png", user.picture)
        assertEquals("Add", user.friendButtonCopy)
    }

    @Test
    fun aUserNotSignedUpBecomesAContactAndItsButtonCopiesAreSaved() = offMain {
        val json = gson.fromJson("""{"id": 7, "first": "Ben", "phone": "+15550101", "button_copy": "Add", "button_copy_success": "Added"}""", UserJson::class.java)
        val facade = AppGatewayImpl(AppPreferences(context), database, Dispatchers.Unconfined, GlobalScope, context, CoreParametersProvider())
        // The parser returns a pair. With no signed_up key the second part, the contact, is
        // filled, and the button copies are also written to the shared preferences.
        val contact = runBlocking { IRLUserParser.parseUsersOrContact(json, facade) }.second!!
        assertEquals("Add", contact.irlContact.friendButtonCopy)
        val prefs = context.getSharedPreferences(context.packageName, 0)
        assertEquals("Add" to "Added", prefs.getString("friend_button_copy", null) to prefs.getString("friend_button_success_copy", null))
    }

    @Test
    fun usersGoogleAccountIsParsedWithItsCalendarsAndAMissingFlagIsOff() {
        val json = gson.fromJson(
            """{"id": 11, "email": "ada@mail.example", "first": "Ada", "is_default": 1,
               "user_calendars": [{"id": 21, "name": "Home", "is_enabled": 1}, {"id": 22, "name": "Work"}]}""",
            GoogleAccountJson::class.java
        )
        // 5 is the owning user id, which each calendar takes as its userId.
        val account = IRLUserParser.parseGoogleAccount(5, json)!!
        assertEquals(11L, account.irlGoogleAccount.accountId)
        assertEquals("Ada", account.irlGoogleAccount.firstName)
        assertTrue(account.irlGoogleAccount.isDefault)
        assertEquals(listOf(21L, 22L), account.userCalendars.map { it.calendarId })
        // The second calendar has no is_enabled key, so it reads as off.
        assertEquals(listOf(true, false), account.userCalendars.map { it.isEnabled })
        assertEquals(5L, account.userCalendars[1].userId)
    }

    @Test
    fun eventsAreParsedAsTheAppParsesThemAndOneThatCannotBeIsReportedAndDropped() = offMain {
        val event = gson.fromJson(
            """{"id": 9, "title": "Picnic", "start_date": "2030-05-06 10:00:00", "start_time_set": 1, "explore_status": "enabled",
               "hashtags": [{"id": 1, "name": "food", "created_at": "2030-01-01 00:00:00"},
                            {"id": 2, "name": "park", "created_at": "next week"}],
               "gradient": {"id": 3, "tile_background": "tile.png"}}""",
            EventJson::class.java
        )
        // a weekly series whose day comes from a start date that this event lacks
        val broken = gson.fromJson("""{"id": 10, "title": "Run", "recurring_invite": {"id": 2, "frequency": "WEEKLY"}}""", EventJson::class.java)
        // broken is passed first. Its failure is reported under IRLEventParser_parse_event_json
        // and parsing goes on, so only event 9 comes back.
        val events = runBlocking { eventParser.parseEventsJson(listOf(broken, event), groupParser) }

        assertEquals(listOf(9L), events.map { it.irlEvent.eventId })
        assertEquals(listOf("IRLEventParser_parse_event_json"), reported)
        val parsed = events[0]
        assertEquals("Picnic", parsed.irlEvent.title)
        // 1,904,292,000,000 ms is 22040 days plus 10 hours after the epoch, that is 2030-05-06
        // 10:00:00 UTC, so in this run the start date is read as UTC.
        assertEquals(1_904_292_000_000L, parsed.irlEvent.date!!.time)
        assertEquals(ExploreStatus.Enabled, parsed.irlEvent.exploreStatus)
        assertEquals(listOf("food", "park"), parsed.hashtags.map { it.name })
        assertNotNull(parsed.hashtags[0].createdAt)
        // The created_at value "next week" does not parse, so that tag keeps its name with a null
        // createdAt.
        assertNull(parsed.hashtags[1].createdAt)
        assertEquals(3L, parsed.gradient!!.gradientId)
        assertEquals("tile.png", parsed.gradient!!.tileBackgroundImageUrl)

        // a stored event's update that names no creator keeps it, and the "no date" end stays empty
        val hosted = gson.fromJson("""{"id": 12, "title": "Run", "creator": {"id": 31, "username": "ada"}}""", EventJson::class.java)
        // Event 12 is stored with creator 31 first, so the later update, which names no creator,
        // has a stored row to keep it from.
        runBlocking { database.eventDao.insert(eventParser.parse(hosted, groupParser)!!) }
        val update = gson.fromJson("""{"id": 12, "title": "Run", "end_date": "0000-00-00 00:00:00"}""", EventJson::class.java)
        // An end_date of all zeros means no date and parses to null.
        val updated = runBlocking { eventParser.parse(update, groupParser) }!!
        assertEquals(31L, updated.creator!!.irlUser.id)
        assertNull(updated.irlEvent.endDate)
    }

    @Test
    fun groupIsParsedWithItsPivotAndEventsAndItsCreatorIsStored() = offMain {
        val json = gson.fromJson(
            """{"id": 4, "name": "Hikers", "join_status": "requested", "members_count": 12,
               "creator": {"id": 31, "username": "ada", "first": "Ada", "signed_up": 1},
               "invites": [{"id": 9, "title": "Picnic"}],
               "current_user_pivot": {"group_id": 4, "user_id": 7, "pending": 1, "is_seen": 1}}""",
            GroupJson::class.java
        )
        // Without a status argument, the group's status comes from join_status in the JSON.
        val group = runBlocking { groupParser.parseGroup(json) }!!
        // a join's answer: the status that the server gives beside the group is the group's
        val joined = runBlocking { groupParser.parseGroup(gson.fromJson("""{"id": 5, "name": "Cyclists"}""", GroupJson::class.java), JoinStatus.JOINED) }!!
        assertEquals(JoinStatus.JOINED, joined.irlGroup.toJoinStatus())

        assertEquals(12, group.irlGroup.membersCount)
        assertEquals(JoinStatus.REQUESTED, JoinStatus.Companion.fromLabel(group.irlGroup.joinStatus))
        // An unknown label falls back to NONE, and NONE counts as neither pending nor requested.
        assertEquals(JoinStatus.NONE, JoinStatus.Companion.fromLabel("banned"))
        assertFalse(JoinStatus.NONE.isPendingOrRequested())
        // The group's invites come back as completedEvents.
        assertEquals(listOf("Picnic"), group.completedEvents.map { it.irlEvent.title })
        assertEquals(31L, group.creator!!.irlUser.id)
        // Parsing the group also wrote its creator into userDao, read back here by id 31.
        assertEquals("ada", database.userDao.getUser(31)?.username)
        val pivot = group.groupPivot!!
        // pending and is_seen of 1 read as true. With no requested key, isRequested is false.
        assertTrue(pivot.isPending && pivot.isSeen)
        assertFalse(pivot.isRequested)
        // the group's row: a requested, pending group is no membership yet, only a pending one
        val item = GroupItem.createFromMembers(group, currentUserId = 7)
        assertEquals(MembershipState.MEMBERSHIP_PENDING, GroupExtensionsKt.membershipState(item.status))
    }
}
