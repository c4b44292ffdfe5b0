package co.pridalor.android.features.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import com.pridalor.core.model.items.ChatItem
import java.io.File
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A picture picked from the gallery in a group's chat, opened from the signed-in start: the + button's
 * Add a photo or video, the picker's answer; the picture is uploaded to the stand-in (its metadata done,
 * with the URL that serves it) and shows in the chat; the stand-in then posts it to the chat as a
 * message (its metadata entry: the picture's URL and size), which the chat lists.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatSendPictureTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aPickedPictureIsSentToTheChat() {
        val (chat, groupId) = openedGroupChat(backend, "2025550195")
        val picture = File(chat.requireContext().cacheDir, "wall.jpg")
        picture.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        chat.getBinding().chatActionLayout.mediaButton.performClick()
        val options = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageSendBottomDialog>().firstOrNull()?.view }
        clickText(options, chat.getString(R.string.add_a_photo_or_video))
        val activity = shadowOf(chat.requireActivity())
        val pick = waitFor { activity.nextStartedActivityForResult }
        activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The stand-in holds the upload: its metadata done (200) with the URL that serves the picture.
        val metadata = "${backend.baseUrl}/firestore/list/groups/$groupId/metadata"
        val url = waitFor({ URL(metadata).readText() }) { Regex("\"upload_state\":200,.*\"url\":\"([^\"]+)\"").find(URL(metadata).readText())?.groupValues?.get(1) }
        assertTrue(URL(url).readBytes().isNotEmpty())
        waitFor { RecentChatsFragmentTest.layOut(chat.getBinding().recyclerView); chat.getBinding().recyclerView.findViewById<View>(R.id.mediaPreviewView)?.takeIf { it.isShown } }
        // The upload done, the stand-in posts the picture to the group's chat as the server would, and the chat lists it.
        val messages = "${backend.baseUrl}/firestore/list/groups/$groupId/messages"
        waitFor({ URL(messages).readText() }) { URL(messages).readText().takeIf { "\"url\":\"$url\"" in it && "\"width\":" in it } }
        val adapter = chat.getBinding().recyclerView.adapter as ChatAdapter
        waitFor { adapter.differ.currentList.filterIsInstance<ChatItem>().firstOrNull { it.data.imageUrl == url } }
    }
}
