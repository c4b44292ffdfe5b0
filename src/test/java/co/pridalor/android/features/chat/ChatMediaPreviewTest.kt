package co.pridalor.android.features.chat

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.PreviewMediaActivityBinding
import co.pridalor.android.R
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.doubleTap
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openChat
import co.pridalor.android.features.chat.media.PreviewMediaActivity
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.features.chat.ChatSendPictureTest.Companion.pick
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import com.pridalor.core.model.items.ChatItem
import java.io.File
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A picture picked from the gallery in a group's chat that holds no message yet, opened from the signed-in start (the + button's
 * Add a photo or video; the app's own WorkManager runs its upload and send): once the stand-in posts it, a double tap on it
 * opens the chat's media preview on it, whose Share downloads it into the app's files.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatMediaPreviewTest {
    @get:Rule
    val backend = BackendFixture()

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
}
