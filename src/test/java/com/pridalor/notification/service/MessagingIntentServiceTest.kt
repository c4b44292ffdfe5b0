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
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A group chat's push, for a group the user was in at the signed-in start and for one made after it, titled by the chat and the sender, listing that chat's messages only: the notification's inline reply (its Reply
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
        // A group the user is in when the app starts, and one made after the start: the push of each is shown with its Reply.
        runBlocking { backend.signIn("2025550100") }
        val known = groupOf(backend.call("POST", "/2.0/groups", "name=Harbor+Rowers"))
        val start = signedInStart(backend)
        pushAndReply(app, known, "Harbor Rowers")
        val groupId = groupOf(backend.call("POST", "/2.0/groups", "name=Climbing"))
        val shown = pushAndReply(app, groupId, "Climbing")
        // Its messages are the chat's own, none of Harbor Rowers'.
        assertEquals(listOf("Who is in tonight at Climbing?"),
            NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(shown)!!.messages.map { it.text.toString() })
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

    private fun groupOf(answer: String) = Regex("\"group\":\\{\"id\":(\\d+)").find(answer)!!.groupValues[1]

    /** A chat push for [groupId] from another member: its notification, titled by [title] and the sender, once its inline reply has reached the chat. */
    private fun pushAndReply(app: Context, groupId: String, title: String): android.app.Notification {
        // A chat message from another member, as the backend pushes it.
        Robolectric.setupService(FCMService::class.java).onMessageReceived(
            RemoteMessage.Builder("app@fcm").addData("activity_id", "push-$groupId").addData("object", "group")
                .addData("object_id", groupId).addData("reason", "chated").addData("type", "chat")
                .addData("notif_sender", "{\"id\":1002,\"first\":\"Ben\",\"username\":\"benok\"}")
                .addData("notif_title", title).addData("chat_message", "Who is in tonight at $title?").build()
        )
        // The chat's fetch, then the notification, queued under the chat's key.
        awaitUniqueWork(app, "group_$groupId")
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // Its title names the chat and the message's sender.
        val titled = { shadowOf(manager).allNotifications.filter { it.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString() == "$title: Ben Okafor" } }
        waitUntil("the chat notification with a reply") { titled().any { n -> n.actions?.any { it.remoteInputs != null } == true } }
        val shown = titled().single()
        val reply = shown.actions.first { it.remoteInputs != null }

        val intent = shadowOf(reply.actionIntent).savedIntent
        RemoteInput.addResultsToIntent(arrayOf(RemoteInput.Builder(reply.remoteInputs[0].resultKey).build()), intent,
            bundleOf(reply.remoteInputs[0].resultKey to "Count me in"))
        Robolectric.buildIntentService(MessagingIntentService::class.java, intent).create().handleIntent()

        waitUntil("the reply in the chat") { get("/firestore/list/groups/$groupId/messages").contains("Count me in") }
        return shown
    }

    private fun get(path: String): String = URL(backend.baseUrl + path).readText()
}
