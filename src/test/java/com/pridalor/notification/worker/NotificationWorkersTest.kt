/*
 * Drives the push workers through FCMService as FCM calls it, then checks what they leave in the
 * preferences and among the shown notifications. The first test hands a new token to onNewToken
 * and waits on the unique work named RegisterPushNotificationWorker. The second test pushes two
 * friend requests from user 7, which end up in one notification, and sends that notification's
 * delete intent. It then waits on the unique work named after the object id before pushing a
 * third. Each test signs in on the backend fixture and initialises the test WorkManager before the
 * service is created, so the work the service enqueues lands in that WorkManager.
 */
package com.pridalor.notification.worker

import co.pridalor.android.waitUntil
import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.testing.WorkManagerTestInitHelper
import app.prefs.AppPreferences
import co.pridalor.android.application.BaseApplication
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.worker.awaitUniqueWork
import com.google.firebase.messaging.RemoteMessage
import com.pridalor.notification.service.FCMService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * The push workers as FCMService and the notifications' delete intent start them, injected through
 * BaseApplication's notification component, against the backend stand-in (the application starts
 * once the fixture has pointed the app's base URL setting at it).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationWorkersTest {
    @get:Rule
    val backend = BackendFixture()

    /**
     * A getter, so the application is looked up on each use inside a test, after the rule has set
     * up the backend and the lazily loaded application exists.
     */
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    @Test
    fun aNewPushTokenIsRegisteredWithTheBackend() {
        runBlocking { backend.signIn("5550191") }
        WorkManagerTestInitHelper.initializeTestWorkManager(app)

        Robolectric.setupService(FCMService::class.java).onNewToken("device-token-1")

        // Success alone is not checked: the token must also be saved, and
        // notificationRegisterVersion must equal the signed-in auth token.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork(app, "RegisterPushNotificationWorker").state)
        val prefs = AppPreferences(app)
        assertEquals("device-token-1", prefs.deviceToken)
        assertEquals(prefs.authToken, prefs.notificationRegisterVersion)
    }

    @Test
    fun aSwipedAwayNotificationStartsItsMessagesOver() {
        runBlocking { backend.signIn("5550192") }
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        val service = Robolectric.setupService(FCMService::class.java)

        push(service, "First")
        val second = push(service, "Second")
        // Both pushes carry object_id 7, so the second shows in the same notification with the
        // newest message first: Second, then First on the next line.
        assertEquals("Second\nFirst", second.text())
        // The user swipes it away: its delete intent reaches NotificationDeleteReceiver, which
        // starts CancelNotificationWorker under the object's id.
        second.deleteIntent.send()
        // Runs the broadcast that send() queued on the main looper, so the receiver has enqueued
        // its worker before awaitUniqueWork looks for it.
        ShadowLooper.idleMainLooper()
        assertEquals(WorkInfo.State.SUCCEEDED, awaitUniqueWork(app, "7").state)

        // After the cancel work, the next push for user 7 starts a fresh list: only Third, with no
        // earlier message.
        assertEquals("Third", push(service, "Third").text())
    }

    private val manager get() = app.getSystemService(NotificationManager::class.java)

    private fun android.app.Notification.text() = extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()

    /** A friend request from user 7 pushed by FCM; the notification shown for it once it shows. */
    private fun push(service: FCMService, message: String): android.app.Notification {
        // Texts shown before this push, so the wait below picks the notification whose text is
        // new. After First, for example, the updated one reads Second\nFirst, which is not in this
        // list.
        val before = shadowOf(manager).allNotifications.map { it.text() }
        service.onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("activity_id", "push-$message").addData("object", "user").addData("object_id", "7")
            .addData("reason", "friend_request").addData("type", "friend_request")
            .addData("notif_title", "Friend request").addData("message", message).build())
        var shown: android.app.Notification? = null
        // also() stores each poll's candidate in shown, so when the wait ends, shown holds the
        // notification that matched.
        waitUntil("a notification shown for $message") { shadowOf(manager).allNotifications.firstOrNull { it.text() !in before }.also { shown = it } != null }
        return shown!!
    }
}
