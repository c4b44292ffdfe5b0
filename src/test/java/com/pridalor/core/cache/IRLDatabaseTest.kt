package com.pridalor.core.cache

import androidx.test.core.app.ApplicationProvider
import chatsync.MessageUpdate
import com.pridalor.core.domain.entity.FriendStatus
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import com.pridalor.core.model.chat.message.IRLMessage
import com.pridalor.core.model.chat.message.Message
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata
import com.pridalor.core.model.chat.user.IRLSilencedUsers
import com.pridalor.core.model.event.Event
import com.pridalor.core.model.event.IRLEvent
import com.pridalor.core.model.event.IRLEventPivot
import com.pridalor.core.model.event.IRLGradient
import com.pridalor.core.model.event.suggested.IRLSuggestedEvent
import com.pridalor.core.model.event.suggested.SuggestedEvent
import com.pridalor.core.model.explore.IRLExploreSection
import com.pridalor.core.model.explore.LegacyExploreSection
import com.pridalor.core.model.people.IRLUser
import com.pridalor.core.model.user.User
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The local database as the app opens it (IRLDatabase.Companion, Room's open helper on IRLDatabase_Impl). */
@RunWith(RobolectricTestRunner::class)
class IRLDatabaseTest {

    private val database = IRLDatabase.Companion.getDatabase(ApplicationProvider.getApplicationContext())

    /** The queries run off the main thread (the test's thread under Robolectric), as the app's IO work does. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    private fun user(id: Long, username: String) = IRLUser(
        id = id, key = "key$id", username = username, first = "Ada", last = "Lovelace", bio = null,
        isDeleted = false, isPublic = true, isVerified = false, organizationId = null, picture = null,
        signedUp = true, phone = "5550100", email = null, friendStatus = FriendStatus.values().first(),
    )

    @Test
    fun userAndExploreSectionAreReadBackAsWritten() = offMain {
        database.userDao.insertIrlUser(user(7, "ada"))
        val section = IRLExploreSection(id = 3, priority = 1, name = "Near you", sectionKey = "near", entityType = "users")
        database.exploreSectionDao.insertSection(section)

        val storedUser = database.userDao.getUser(7)
        assertEquals("ada", storedUser?.username)
        assertEquals("key7", storedUser?.key)
        assertEquals(true, storedUser?.signedUp)
        assertNull(database.userDao.getUser(8))

        val stored = database.exploreSectionDao.getSectionByKey("near")
        assertNotNull(stored)
        assertEquals(section, stored!!.irlExploreSection)
        assertEquals(emptyList<Any>(), stored.users)
    }

    @Test
    fun aUserWrittenAgainReplacesTheStoredRow() = offMain {
        database.userDao.insertIrlUser(user(9, "first"))
        database.userDao.insertIrlUser(user(9, "second"))

        val users = database.userDao.getUsersByIds(listOf(9L, 10L))
        assertEquals(listOf("second"), users.map { it.username })
    }

    /** The section's users are saved through UserDao and read back by the first commit's section query, as the explore screen does. */
    @Test
    fun aSectionsUsersSavedThroughUserDaoAreReadWithTheSection() = offMain {
        val section = IRLExploreSection(id = 4, priority = 1, name = "People", sectionKey = "people", entityType = "users")
        runBlocking { database.exploreSectionDao.upsertExploreSection(LegacyExploreSection(section, users = listOf(User(user(11, "grace"))))) }

        assertEquals(listOf("grace"), database.exploreSectionDao.getSectionUsers("people").map { it.irlUser.username })
    }

    /** A section saved again with fewer users (a refreshed explore page) keeps only the new list. */
    @Test
    fun aSectionSavedAgainWithFewerUsersDropsTheOthers() = offMain {
        val section = IRLExploreSection(id = 6, priority = 1, name = "People", sectionKey = "people2", entityType = "users")
        runBlocking {
            database.exploreSectionDao.upsertExploreSection(LegacyExploreSection(section, users = listOf(User(user(12, "grace")), User(user(13, "alan")))))
            database.exploreSectionDao.upsertExploreSection(LegacyExploreSection(section, users = listOf(User(user(13, "alan")))))
        }

        assertEquals(listOf("alan"), database.exploreSectionDao.getSectionUsers("people2").map { it.irlUser.username })
    }

    /** A next page of a section skips the users it holds already (ExploreDataSourceImpl's save asks isUserInSection). */
    @Test
    fun aUserSavedInASectionIsReportedInIt() = offMain {
        val section = IRLExploreSection(id = 8, priority = 1, name = "People", sectionKey = "people3", entityType = "users")
        runBlocking { database.exploreSectionDao.upsertExploreSection(LegacyExploreSection(section, users = listOf(User(user(14, "grace"))))) }

        assertEquals(true, database.exploreSectionDao.isUserInSection("people3", 14))
        assertEquals(false, database.exploreSectionDao.isUserInSection("people3", 15))
    }

    /** A user's events saved again (UserDao.updateUserEvents, as the current user's save does) replace the stored list. */
    @Test
    fun aUsersEventsSavedAgainReplaceTheStoredOnes() = offMain {
        runBlocking {
            database.userDao.updateUserEvents(30, listOf(Event(IRLEvent(eventId = 31, key = "ev31")), Event(IRLEvent(eventId = 32, key = "ev32"))))
            database.userDao.updateUserEvents(30, listOf(Event(IRLEvent(eventId = 32, key = "ev32"))))
            assertEquals(1, database.userDao.getUserEventCount(30))
        }
    }

    /** An event saved through EventDao (insertTrans) comes back from getEvent with its pivot, badges and gradient joined. */
    @Test
    fun anEventIsReadBackWithTheRelationsItWasSavedWith() = offMain {
        val event = Event(
            IRLEvent(eventId = 21, key = "ev21", title = "Picnic", gradientId = 5), gradient = IRLGradient(5, tileBackgroundImageUrl = "tile"),
            badges = listOf("hot"), eventPivot = IRLEventPivot(eventId = 21, attending = true),
        )
        runBlocking { database.eventDao.insert(event) }

        val stored = database.eventDao.getEvent(21)!!
        assertEquals("Picnic", stored.irlEvent.title)
        assertEquals(true, stored.eventPivot?.attending)
        assertEquals(listOf("hot"), stored.badges)
        assertEquals("tile", stored.gradient?.tileBackgroundImageUrl)
    }

    /** A suggested event saved as a notification's suggestion (EventDao.saveSuggestedEvent) is read back with its groups and users. */
    @Test
    fun aSuggestedEventIsReadBackAfterItIsSaved() = offMain {
        database.eventDao.saveSuggestedEvent(SuggestedEvent(IRLSuggestedEvent("n1", title = "Brunch"), suggestedGroupIds = listOf(3L, 4L), suggestedUserIds = listOf(7L)))

        val stored = database.eventDao.getSuggestedEvent("n1")
        assertEquals("Brunch", stored?.irlSuggestedEvent?.title)
        assertEquals(listOf(3L, 4L), stored?.suggestedGroupIds?.sorted())
        assertEquals(listOf(7L), stored?.suggestedUserIds)
    }

    /** A chat message saved as the chat sync saves it (MessageDao.insertAllMessages) is read back with its metadata, reactions and silenced users. */
    @Test
    fun aChatMessageIsReadBackWithItsMetadataAndReactions() = offMain {
        val message = Message(
            IRLMessage("m1", chatKey = "c1", message = "hi"),
            emojis = listOf(IRLMessageEmojiUser("e1", "m1", "heart", userId = 7)),
            metadata = listOf(IRLMessageMetadata("md1", "m1", "group", "g1", groupId = 3)),
        )
        val stored = runBlocking {
            database.messageDao.insertAllMessages(listOf(MessageUpdate(message, silencedUsers = listOf(IRLSilencedUsers("m1", 8)))))
            database.messageDao.getMessageById("m1")
        }!!
        assertEquals("hi", stored.irlMessage.message)
        assertEquals(listOf("heart"), stored.emojis.map { it.emojiPrimaryKey })
        assertEquals(listOf("g1"), stored.metadata.map { it.key })
        assertEquals(listOf(8L), stored.silencedUserIDs)
    }
}
