package com.pridalor.notification.service

import co.pridalor.android.waitUntil
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.RemoteInput
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.worker.awaitUniqueWork
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A group chat's push after the signed-in start: the notification's inline reply (its Reply
 * action's intent with the typed text, as the system hands it to MessagingIntentService) reaches
 * the group's chat on the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MessagingIntentServiceTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun anInlineReplyToAChatPushIsSentToTheChat() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        signedInStart(backend)
        val groupId = post("/2.0/groups", "name=Climbing").let { Regex("\"group\":\\{\"id\":(\\d+)").find(it)!!.groupValues[1] }
        // A chat message from another member, as the backend pushes it.
        Robolectric.setupService(FCMService::class.java).onMessageReceived(
            RemoteMessage.Builder("app@fcm").addData("activity_id", "push-7").addData("object", "group")
                .addData("object_id", groupId).addData("reason", "chated").addData("type", "chat")
                .addData("notif_sender", "{\"id\":1002,\"first\":\"Ben\",\"username\":\"benok\"}")
                .addData("notif_title", "Climbing").addData("chat_message", "Who is in tonight?").build()
        )
        // The chat's fetch, then the notification, queued under the chat's key.
        awaitUniqueWork(app, "group_$groupId")
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        waitUntil("the chat notification with a reply") { shadowOf(manager).allNotifications.any { n -> n.actions?.any { it.remoteInputs != null } == true } }
        val reply = shadowOf(manager).allNotifications.flatMap { it.actions.orEmpty().toList() }.first { it.remoteInputs != null }

        val intent = shadowOf(reply.actionIntent).savedIntent
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(reply.remoteInputs[0].resultKey).build()), intent,
            bundleOf(reply.remoteInputs[0].resultKey to "Count me in"))
        Robolectric.buildIntentService(MessagingIntentService::class.java, intent).create().handleIntent()

        waitUntil("the reply in the chat") { get("/firestore/list/groups/$groupId/messages").contains("Count me in") }
    }

    private fun post(path: String, form: String): String = (URL(backend.baseUrl + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"
        doOutput = true
        setRequestProperty("Auth", backend.prefs.authToken)
        setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        outputStream.use { it.write(form.toByteArray()) }
        inputStream.bufferedReader().readText()
    }

    private fun get(path: String): String = URL(backend.baseUrl + path).readText()
}
