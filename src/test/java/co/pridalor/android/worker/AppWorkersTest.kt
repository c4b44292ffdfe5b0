package co.pridalor.android.worker

import android.content.ComponentCallbacks2
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.chat.WorkUtilsKt.enqueueIfNoneEnqueued
import app.device.WorkScheduler
import app.prefs.AppPreferences
import app.util.FileUtils
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import com.pridalor.core.model.chat.channel.IRLChatChannel
import com.pridalor.core.model.event.IRLEvent
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app's own workers, made and injected as WorkManager makes them in BaseApplication (its
 * component), against the backend stand-in. The application starts lazily, once the fixture has
 * pointed the app's base URL setting at the stand-in, as a run sets it before the app starts.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppWorkersTest {
    @get:Rule
    val backend = BackendFixture()

    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    @Test
    fun hiddenAppTrimsTheOldestCachedImagesOverTheLimit() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val images = FileUtils.INSTANCE.getImageDir(app)
        // 3 x 100 MB (sparse) is over the 250 MB limit: the oldest go until 125 MB are freed.
        val files = (1..3).map { i ->
            File(images, "img$i.jpg").also {
                RandomAccessFile(it, "rw").use { f -> f.setLength(100L * 1024 * 1024) }
                it.setLastModified(1_000_000L * i)
            }
        }

        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)

        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork(app, TrimCacheWorker.TAG).state)
        assertEquals(listOf(false, false, true), files.map { it.exists() })
    }

    @Test
    fun aChatSyncIsQueuedOnceAndReportsTheChatHeld() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        runBlocking(Dispatchers.IO) { backend.chatDataSource.saveChannel("group_5") }
        val manager = WorkManager.getInstance(app)

        // As the chats list queues it, under the chat's key: twice while the first waits for the network.
        repeat(2) { enqueueIfNoneEnqueued(manager, "group_5", WorkScheduler.createChatWorkRequest(IRLChatChannel.GROUP_CHANNEL, 5)) }

        assertEquals(1, manager.getWorkInfosForUniqueWork("group_5").get().size)
        assertTrue(awaitUniqueWork(app, "group_5").outputData.getBoolean("com.pridalor.irl.CHAT_UPDATED", false))
    }

    @Test
    fun tappedAndOpenedInvitesAreMarkedOnTheServerAndLocally() {
        runBlocking { backend.signIn("5550182") }
        val tapped = createInvite("Picnic")
        val opened = createInvite("Climbing")
        val events = backend.db.eventDao
        val tap = TestListenableWorkerBuilder<TapInviteWorker>(app).setInputData(workDataOf("INVITE_ID" to tapped)).build()
        val badges = TestListenableWorkerBuilder<RemoveInviteBadgesWorker>(app)
            .setInputData(workDataOf("INVITE_ID" to opened, "IS_OPENED" to false)).build()

        // Off the main thread, as WorkManager runs them.
        runBlocking(Dispatchers.Default) {
            listOf(tapped, opened).forEach { events.insertIrlEvent(IRLEvent(eventId = it)) }
            assertEquals(Result.success(), tap.doWork())
            assertEquals(Result.success(), badges.doWork())
            assertTrue(events.getIrlEvent(tapped).didTapInvite)
            assertTrue(events.getIrlEvent(opened).didTapInvite)
        }
    }

    @Test
    fun theSignedInStartSyncsTheUsersDataOnce() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // BaseApplication queues it as the signed-in app comes to the foreground (its process lifecycle observer).
        signedInStart(backend)
        // Made and injected by the app's component (its nine members), run against the stand-in.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork(app, "InitDataWorker").state)
        // Its sync of the friends' data keeps the user signed in.
        assertTrue(AppPreferences.getInstance().isLoggedIn)
    }

    private fun post(path: String, form: String): String = (URL(backend.baseUrl + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Auth", backend.prefs.authToken)
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(form.toByteArray()) }
        inputStream.bufferedReader().readText()
    }

    /** A new invite on the stand-in, as its host creates it: its id. */
    private fun createInvite(title: String): Long =
        Regex("\"invite\":\\{\"id\":(\\d+)").find(post("/2.0/invite/new", "title=$title"))!!.groupValues[1].toLong()

}
