package com.pridalor.notification.service

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import co.pridalor.android.ComposeScreen
import co.pridalor.android.activities.MainActivity
import co.pridalor.android.features.profile.ProfileActivity
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the signed-in start, Ada's friend request arrives as a push (FCMService, as FCM hands it over): its
 * notification, tapped, opens the main screen with what it carries, marks its activity tapped, and that opens Ada's profile.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FriendRequestPushTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aTappedFriendRequestPushOpensTheSendersProfile() {
        ComposeScreen.watch(layout = true)
        val first = signedInStart(backend).get()
        val adaId = Regex("\"id\":(\\d+)").find(backend.call("GET", "/2.0/user/fetch/ada"))!!.groupValues[1]
        // Ada's request, as the stand-in records it among the user's activities; the push carries its id.
        backend.call("POST", "/v3/users/me/friend-requests", "friend_key=" + backend.prefs.getCurrentUserId(), backend.tokenOf("+15550000001"))
        val activityId = Regex("\"activity_id\":\"(\\d+)\"").find(backend.call("GET", "/2.0/activities"))!!.groupValues[1]
        Robolectric.setupService(FCMService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("activity_id", activityId).addData("object", "user").addData("object_id", adaId)
            .addData("reason", "friend_request").addData("type", "friend_request")
            .addData("notif_title", "Friend request").addData("message", "Ada sent you a friend request").build())

        val notifications = shadowOf(first.getSystemService(NotificationManager::class.java))
        val text = "Ada sent you a friend request"
        waitUntil("the notification") { notifications.allNotifications.any { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == text } }
        val tapped = shadowOf(notifications.allNotifications.first { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT)?.toString() == text }.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tapped.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, tapped).setup().get()
        // The tap reaches the stand-in: the activity is marked tapped.
        waitUntil("the activity tapped on the stand-in") { "\"tapped\":1" in backend.call("GET", "/2.0/activities") }
        waitUntil("the profile started") { shadowOf(main).peekNextStartedActivity() != null }
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("Ada's profile") { ComposeScreen.shows("@ada", profile) }
    }
}
