package com.pridalor.core.model.chat.message

import androidx.test.core.app.ApplicationProvider
import app.chat.toEpochSecondsDouble
import chatsync.MessageUpdate
import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson
import com.pridalor.core.cache.IRLDatabase
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A synced message's reactions, as the chat sync parses them (ChatMessageParserImpl -> MessageParser.parseMessage). */
@RunWith(RobolectricTestRunner::class)
class MessageParserTest {

    private val messageDao = IRLDatabase.Companion.getDatabase(ApplicationProvider.getApplicationContext()).messageDao

    /** The queries run off the main thread (the test's thread under Robolectric), as the app's IO work does. */
    private fun <T> offMain(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun myOwnRecentReactionsAreKeptOnceEachWhetherOrNotTheServerSendsThem() = offMain {
        runBlocking {
            messageDao.getMessageById("mp1")
            // Whole seconds, as the parser reads its clock; the reactions sit just before the next second.
            val now = Date().toEpochSecondsDouble() + 0.9
            fun mine(emoji: String, at: Double) =
                IRLMessageEmojiUser(IRLMessageEmojiUser.buildPrimaryKey("mp1", 7, emoji), "mp1", emoji, userId = 7, reactedTimeStamp = at, firstReactedTimeStamp = at)
            val stored = Message(IRLMessage("mp1", chatKey = "cp1"), emojis = listOf(mine("heart", now), mine("wave", now)))
            messageDao.insertAllMessages(listOf(MessageUpdate(stored)))
            messageDao.insertChannelMessage(IRLChannelMessage("cp1", "mp1"))

            // The server sends the heart again, newer; the wave has not reached it yet.
            val json = ChatMessageJson(message = "hi", emojis = hashMapOf("heart" to hashMapOf<String, Any>("7" to mapOf("t" to now + 0.05))))
            val parsed = MessageParser(messageDao).parseMessage(json, "cp1", "mp1", null, null, null, 7L)!!

            assertEquals(listOf("heart" to now + 0.05, "wave" to now), parsed.emojis.map { it.emojiPrimaryKey to it.reactedTimeStamp }.sortedBy { it.first })
        }
    }

    /** Two people reacting with one emoji at different times each keep their own times. */
    @Test
    fun eachReactorKeepsTheirOwnReactionTimes() = offMain {
        val heart = hashMapOf<String, Any>("5" to mapOf("a" to 10.0, "b" to 12.0), "7" to mapOf("a" to 11.0, "b" to 15.0))
        val json = ChatMessageJson(message = "hi", emojis = hashMapOf("heart" to heart))
        val parsed = runBlocking { MessageParser(messageDao).parseMessage(json, "cp2", "mp2", null, null, null, 9L)!! }

        assertEquals(listOf(Triple(5L, 10.0, 12.0), Triple(7L, 11.0, 15.0)), parsed.emojis.map { Triple(it.userId, it.firstReactedTimeStamp, it.reactedTimeStamp) }.sortedBy { it.first })
    }
}
