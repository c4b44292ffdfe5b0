package co.pridalor.android.features.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import app.databinding.PreviewMediaActivityBinding
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.doubleTap
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openChat
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.chat.media.PreviewMediaActivity
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import com.pridalor.core.model.items.ChatItem
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * A picture picked from the gallery in a group's chat, opened from the signed-in start: the + button's
 * Add a photo or video, the picker's answer; the picture is uploaded to the stand-in (its metadata done,
 * with the URL that serves it) and shows in the chat; the stand-in then posts it to the chat as a
 * message (its metadata entry: the picture's URL and size), which the chat lists in the local message's place.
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

        pick(chat, picture)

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
        // One row for the picture: once its upload is marked sent, the posted message takes the local one's (file://) place.
        val pictures = { adapter.differ.currentList.filterIsInstance<ChatItem>().mapNotNull { it.data.imageUrl } }
        waitFor(pictures) { pictures().takeIf { it == listOf(url) } }
    }

    /**
     * A video picked the same way (an MP4 of four seconds): the stand-in holds the upload with its length as
     * the app tells it, and posts it as a video message (its length in seconds, no poster), which the chat's
     * row shows as a video: its preview with the play mark.
     */
    @Test
    fun aPickedVideoIsSentToTheChat() {
        val (chat, groupId) = openedGroupChat(backend, "2025550198")
        val video = File(chat.requireContext().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(3000)) }
        val source = DataSource.toDataSource(chat.requireContext(), Uri.fromFile(video))
        mapOf(MediaMetadataRetriever.METADATA_KEY_DURATION to "4000", MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH to "320",
            MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT to "240").forEach { (key, value) -> ShadowMediaMetadataRetriever.addMetadata(source, key, value) }
        pick(chat, video)

        val metadata = "${backend.baseUrl}/firestore/list/groups/$groupId/metadata"
        val url = waitFor({ URL(metadata).readText() }) { Regex("\"upload_state\":200,\"type\":\"video/mp4\".*\"length\":4000.*\"url\":\"([^\"]+)\"").find(URL(metadata).readText())?.groupValues?.get(1) }
        assertEquals(3000, URL(url).readBytes().size)
        val adapter = chat.getBinding().recyclerView.adapter as ChatAdapter
        waitFor { adapter.differ.currentList.filterIsInstance<ChatItem>().firstOrNull { it.data.videoUrl == url && it.data.videoMillisecondsDuration == 4000L && it.mediaPreviewState?.isPlayButtonVisible == true } }
        // Its row, scrolled to: the preview shows the play mark.
        val recycler = chat.getBinding().recyclerView
        val rows = { recycler.children.mapNotNull { row -> (adapter.differ.currentList.getOrNull(recycler.getChildViewHolder(row).bindingAdapterPosition) as? ChatItem)?.let { it to row.findViewById<ViewGroup>(R.id.mediaPreviewView) } }.toList() }
        val played = { view: View -> view is ImageView && view.isShown && view.drawable?.let { shadowOf(it).createdFromResId } == android.R.drawable.ic_media_play }
        waitFor({ rows().map { (item, preview) -> listOf(item.data.videoUrl, preview?.isShown, preview?.children?.map { it.isShown to (it as? ImageView)?.drawable?.let { d -> shadowOf(d).createdFromResId } }?.toList()) } }) {
            recycler.scrollToPosition(adapter.differ.currentList.indexOfFirst { it is ChatItem && it.data.videoUrl == url })
            RecentChatsFragmentTest.layOut(recycler)
            rows().firstOrNull { (item, preview) -> item.data.videoUrl == url && preview?.children?.any(played) == true }
        }
    }

    /**
     * A picture picked from the gallery in a group's chat that holds no message yet, opened from the signed-in start (the + button's
     * Add a photo or video; the app's own WorkManager runs its upload and send): once the stand-in posts it, a double tap on it
     * opens the chat's media preview on it, whose Share downloads it into the app's files.
     */
    @Test
    fun aPickedPictureOpensTheMediaPreviewAndDownloads() {
        backend.context // the app is made here, on the main thread
        val token = backend.tokenOf("2025550187")
        val groupId = Regex("\"group\":\\{\"id\":(\\d+)").find(backend.call("POST", "/2.0/groups", "name=Climbing", token))!!.groupValues[1]
        val chat = openChat(signedInStart(backend, "2025550187").get(), "Climbing")
        val file = File(chat.requireContext().cacheDir, "wall.jpg")
        file.outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        pick(chat, file)

        // The stand-in posts the uploaded picture to the chat, which lists it in the local row's place.
        val metadata = "${backend.baseUrl}/firestore/list/groups/$groupId/metadata"
        val url = waitFor({ URL(metadata).readText() }) { Regex("\"upload_state\":200,.*\"url\":\"([^\"]+)\"").find(URL(metadata).readText())?.groupValues?.get(1) }
        val recycler = chat.getBinding().recyclerView
        val pictures = { (recycler.adapter as ChatAdapter).differ.currentList.filterIsInstance<ChatItem>().mapNotNull { it.data.imageUrl } }
        waitFor(pictures) { pictures().takeIf { it == listOf(url) } }
        val picture = waitFor { RecentChatsFragmentTest.layOut(recycler); recycler.findViewById<View>(R.id.mediaPreviewView)?.takeIf { it.isShown } }
        doubleTap(picture)
        val started = waitFor { Shadows.shadowOf(chat.requireActivity()).nextStartedActivity }
        assertEquals(PreviewMediaActivity::class.java.name, started.component?.className)

        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java, started).setup().get()
        val binding = DataBindingUtil.findBinding<PreviewMediaActivityBinding>(preview.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        waitUntil("the preview's position") { binding.subtitleView.text.isNotEmpty() }
        assertEquals("1 of 1", binding.subtitleView.text.toString())
        // Share downloads the picture into the app's files and offers it through the app's FileProvider.
        binding.secondButton.performClick()
        val share = waitFor { Shadows.shadowOf(preview).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val uri = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("co.pridalor.android.fileprovider", uri.authority)
        assertArrayEquals(URL(url).readBytes(), File(backend.context.filesDir, uri.path!!.removePrefix("/files/")).readBytes())
    }

    companion object {
        /** The + button's Add a photo or video, and the library picker's answer: [file]. */
        fun pick(chat: ChatFragment, file: File) {
            chat.getBinding().chatActionLayout.mediaButton.performClick()
            val options = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageSendBottomDialog>().firstOrNull()?.view }
            clickText(options, chat.getString(R.string.add_a_photo_or_video))
            val activity = shadowOf(chat.requireActivity())
            val pick = waitFor { activity.nextStartedActivityForResult }
            activity.receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }
}
