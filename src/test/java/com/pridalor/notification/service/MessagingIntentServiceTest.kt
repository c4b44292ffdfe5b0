package com.pridalor.notification.service

import co.pridalor.android.waitUntil
import co.pridalor.android.features.chat.ChatAdapter
import co.pridalor.android.features.chat.ChatFragment
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.find
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import com.pridalor.core.model.items.ChatItem
import org.junit.Assert.assertEquals
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.worker.awaitUniqueWork
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import java.net.URL
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A group chat's push after the signed-in start, titled by the chat and the sender: the notification's inline reply (its Reply
 * action's intent with the typed text, as the system hands it to MessagingIntentService) reaches
 * the group's chat on the backend stand-in, and the chat, opened from the push, lists it once.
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
        val start = signedInStart(backend)
        val groupId = Regex("\"group\":\\{\"id\":(\\d+)").find(backend.call("POST", "/2.0/groups", "name=Climbing"))!!.groupValues[1]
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
        // Its title names the chat and the message's sender.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Climbing: Ben Okafor", shown.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        val reply = shown.actions.first { it.remoteInputs != null }

        val intent = shadowOf(reply.actionIntent).savedIntent
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(reply.remoteInputs[0].resultKey).build()), intent,
            bundleOf(reply.remoteInputs[0].resultKey to "Count me in"))
        Robolectric.buildIntentService(MessagingIntentService::class.java, intent).create().handleIntent()

        waitUntil("the reply in the chat") { get("/firestore/list/groups/$groupId/messages").contains("Count me in") }
        // The chat opened from the push lists the reply once: the row stored as it was sent is the one posted.
        val posted = get("/firestore/list/groups/$groupId/messages").split("\"path\":").first { "Count me in" in it }
        val key = Regex("/messages/([^\"]+)\"").find(posted)!!.groupValues[1]
        start.newIntent(shadowOf(shown.contentIntent).savedIntent)
        val chat = waitFor { find<ChatFragment>(start.get().supportFragmentManager)?.takeIf { it.view != null } }
        val adapter = chat.getBinding().recyclerView.adapter as ChatAdapter
        val replies = { adapter.differ.currentList.filterIsInstance<ChatItem>().filter { it.data.message == "Count me in" } }
        waitFor({ replies().map { it.data.primaryKey } }) { replies().firstOrNull { it.data.primaryKey == key } }
        assertEquals(listOf(key), replies().map { it.data.primaryKey })
    }

    private fun get(path: String): String = URL(backend.baseUrl + path).readText()
}
