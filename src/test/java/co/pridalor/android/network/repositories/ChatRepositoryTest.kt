package co.pridalor.android.network.repositories

import app.chat.model.ChatDataSnapshotChanged
import app.chat3.ChatRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A chat message sent through ChatRepository as the chat screen sends it, and seen arriving through
 * the Firestore listener of FirestoreDataSource that the repository opens, against the backend and
 * Firestore stand-ins started by the test.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun sendAChatMessageAndSeeItArriveThroughTheFirestoreListener() = runBlocking(Dispatchers.IO) {
        // The chat screen opens the group's chat, listens to it, then sends.
        val (repository, _, channelId) = backend.signedInGroupChat("5550104")
        val changes = repository.observeChat(channelId, null)!!
        val arrived = async {
            changes.filterIsInstance<ChatDataSnapshotChanged>().first { it.snapshot.data?.message == "See you at the wall" }
        }
        repository.sendChat(channelId, ChatRequestData.FACTORY.createText("See you at the wall", null))
        val message = withTimeout(10_000) { arrived.await() }
        assertEquals(backend.prefs.currentUserId, message.snapshot.data?.user_id)
    }
}
