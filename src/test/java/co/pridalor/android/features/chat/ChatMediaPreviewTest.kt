package co.pridalor.android.features.chat

import android.content.Intent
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
import co.pridalor.android.signedInStart
import co.pridalor.android.waitUntil
import co.pridalor.chat.data.datasources.ChatMetadataDataSource
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A picture uploaded to a group's chat, opened from the signed-in start: a double tap on it opens the chat's media
 * preview on it (the chat's media, stored as the chat opens), whose Share downloads it into the app's files.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatMediaPreviewTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aPictureInTheChatOpensTheMediaPreviewAndDownloads() {
        backend.context // the app is made here, on the main thread
        val (_, groupId, channelId) = backend.signedInGroupChat("2025550187")
        // The upload as the app asks for it; its bytes put, the stand-in posts the picture to the chat.
        val ask = URL("${backend.baseUrl}/2.0/chats/media/uploads?group_id=$groupId").openConnection() as HttpURLConnection
        ask.requestMethod = "POST"
        ask.doOutput = true
        ask.setRequestProperty("Auth", backend.prefs.getAuthToken())
        ask.setRequestProperty("Content-Type", "application/json")
        ask.outputStream.use { it.write("""{"uploads":{"image/png":[{"width":600,"height":800}]}}""".toByteArray()) }
        val upload = Regex("\"(http[^\"]+/media/upload/[^\"]+)\"").find(ask.inputStream.bufferedReader().readText())!!.groupValues[1]
        backend.call("PUT", upload.substringAfter(backend.baseUrl), "a picture")

        val chat = openChat(signedInStart(backend, "2025550187").get(), "Climbing")
        val picture = waitFor { RecentChatsFragmentTest.layOut(chat.getBinding().recyclerView); chat.getBinding().recyclerView.findViewById<View>(R.id.mediaPreviewView)?.takeIf { it.isShown } }
        waitUntil("the chat's media stored") { runBlocking { ChatMetadataDataSource(backend.db).getMessages(channelId) }.isNotEmpty() }
        doubleTap(picture)
        val started = Shadows.shadowOf(chat.requireActivity()).nextStartedActivity
        assertEquals(PreviewMediaActivity::class.java.name, started.component?.className)

        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java, started).setup().get()
        val binding = DataBindingUtil.findBinding<PreviewMediaActivityBinding>(preview.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        waitUntil("the preview's position") { binding.subtitleView.text.isNotEmpty() }
        assertEquals("1 of 1", binding.subtitleView.text.toString())
        // Share downloads the picture into the app's files and offers it through the app's FileProvider.
        binding.secondButton.performClick()
        val share = waitFor { Shadows.shadowOf(preview).nextStartedActivity }
        val uri = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("co.pridalor.android.fileprovider", uri.authority)
        assertEquals("a picture", File(backend.context.filesDir, uri.path!!.removePrefix("/files/")).readText())
    }
}
