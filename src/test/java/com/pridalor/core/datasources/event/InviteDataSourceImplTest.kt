/*
 * Joins InviteDataSourceImpl by hand on the app's Room database and drives it through the
 * EventRepository interface. The test saves one event from JSON, invites two users to it, then
 * removes one of them. After each step it checks the attendee count and the event's two stored
 * counters. Both parsers and the data source share one gateway, reporter and database. The event
 * must be saved before invitees are updated, because the counters are read from that stored row.
 */
package com.pridalor.core.datasources.event

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.core.CoreParametersProvider
import app.device.AppGatewayImpl
import app.prefs.AppPreferences
import app.telemetry.ThrowableReporter
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.datasources.role.UserRoleDataSourceImpl
import com.pridalor.core.model.event.IRLEventParser
import com.pridalor.core.model.group.GroupParser
import invite.EventRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Friends invited to a stored event become its invited attendees and raise its counters; a removed
 * one lowers the counters its status carries. Through EventRepository, as InviteRepository calls it.
 */
@RunWith(RobolectricTestRunner::class)
class InviteDataSourceImplTest {
    /**
     * The Robolectric application context, used for the database, the prefs and the gateway.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** The queries run off the main thread (the test's thread under Robolectric), as the app's IO work does. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun invitedFriendsAreCountedAndARemovedOneIsTakenOffTheCounts() = offMain {
        // The same database instance supplies every DAO handed to the parsers and the data source.
        val db = IRLDatabase.Companion.getDatabase(context)
        val prefs = AppPreferences(context)
        // The Unconfined dispatcher runs the gateway's coroutines on the calling thread until
        // their first suspension.
        val gateway = AppGatewayImpl(prefs, null, Dispatchers.Unconfined, GlobalScope, context, CoreParametersProvider())
        // Throwables passed to the reporter are discarded.
        val reporter = ThrowableReporter { _, _ -> }
        val eventParser = IRLEventParser(db.eventDao, db.userDao, db.currentUserDao, gateway, reporter)
        val groupParser = GroupParser(db.groupDao, db.userDao, gateway, eventParser, reporter)
        val events: EventRepository = InviteDataSourceImpl(
            InviteRoomHelper(db), db, db.recentDao, db.exploreSectionDao, db.tagDao, db.userDao, db.currentUserDao,
            db.eventDao, db.groupDao, db.messageDao, eventParser, groupParser, context, gateway, prefs, reporter,
            UserRoleDataSourceImpl(db.userRoleDao),
        )
        // Snake-case JSON keys map onto camelCase fields, for example users_count onto usersCount.
        // Here only id and title are given.
        val gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

        runBlocking {
            events.saveEventJson(gson.fromJson("""{"id": 4242, "title": "Picnic"}""", EventJson::class.java))
            // After users 7 and 8 are invited to event 4242, the attendee count, usersCount and
            // usersInvitedCount all read 2.
            events.updateEventInvitees(4242L, 2, listOf(7L, 8L))
            assertEquals(2, events.getAttendeeCount(4242L))
            var stored = events.getEventRemote(4242L)!!.irlEvent
            assertEquals(2, stored.usersCount)
            assertEquals(2, stored.usersInvitedCount)

            // Removing user 7 takes all three values from 2 to 1.
            events.removeInvite(4242L, 7L)
            assertEquals(1, events.getAttendeeCount(4242L))
            stored = events.getEventRemote(4242L)!!.irlEvent
            assertEquals(1, stored.usersCount)
            assertEquals(1, stored.usersInvitedCount)
        }
    }
}
