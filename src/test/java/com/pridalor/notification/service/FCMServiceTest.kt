/*
 * Signs a number in through the fixture, starts FCMService under Robolectric and hands it a
 * data-only friend-request message. The test then waits until NotificationManager holds exactly
 * one notification, whose text matches the message's "message" field. Sign-in finishes before the
 * service is created.
 */
package com.pridalor.notification.service

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.network.repositories.BackendFixture
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import co.pridalor.android.waitUntil

/**
 * A push message as FCM hands it to the app (BaseApplication, its component): FCMService parses
 * the activity it carries and shows it as a notification.
 */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aPushedFriendRequestIsShownAsANotification() {
        // runBlocking completes the sign-in before the service exists, so the push is handled with
        // the fixture's session in place.
        runBlocking { backend.signIn("5550177") }
        val service = Robolectric.setupService(FCMService::class.java)
        // The message carries only data entries, so any notification text has to come from the
        // service parsing them.
        val message = RemoteMessage.Builder("app@fcm")
            .addData("activity_id", "push-1")
            .addData("object", "user")
            .addData("object_id", "7")
            .addData("reason", "friend_request")
            .addData("type", "friend_request")
            .addData("notif_title", "Friend request")
            .addData("message", "Grace sent you a friend request")
            .build()

        service.onMessageReceived(message)

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // The notification is polled for rather than read at once, since it appears after
        // onMessageReceived returns.
        waitUntil("the notification") { shadowOf(manager).allNotifications.isNotEmpty() }
        // single() fails if more than one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Grace sent you a friend request", shown.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
    }
}
