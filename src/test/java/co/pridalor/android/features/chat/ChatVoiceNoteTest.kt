package co.pridalor.android.features.chat

import android.Manifest
import android.view.View
import co.pridalor.android.R
import co.pridalor.android.RecordingMediaRecorder
import co.pridalor.android.features.chat.ChatFragmentTest.Companion.openedGroupChat
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.clickText
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.shownTexts
import co.pridalor.android.features.recentchats.RecentChatsFragmentTest.Companion.waitFor
import co.pridalor.android.network.repositories.BackendFixture
import co.pridalor.android.waitUntil
import com.pridalor.core.model.items.ChatItem
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper

/**
 * A voice note sent from a group's chat, opened from the signed-in start (the microphone allowed): the +
 * button's Audio message, Record, two seconds, Stop, the preview's Send; the stand-in holds the upload
 * (an audio file, its length) and posts it to the chat as an audio message, which the chat shows with its length.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [RecordingMediaRecorder::class])
class ChatVoiceNoteTest {
    @get:Rule
    val backend = BackendFixture()

    @Test
    fun aRecordedVoiceNoteIsSentToTheChat() {
        val (chat, groupId) = openedGroupChat(backend, "2025550196")
        shadowOf(chat.requireActivity().application).grantPermissions(Manifest.permission.RECORD_AUDIO)

        chat.getBinding().chatActionLayout.mediaButton.performClick()
        val options = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageSendBottomDialog>().firstOrNull()?.view }
        clickText(options, chat.getString(R.string.audio_message))
        val panel = chat.getBinding().chatActionLayout.replyBinding.root
        waitFor { panel.findViewById<View>(R.id.record_audio)?.takeIf { it.isShown } }.performClick()
        waitUntil("the recorder to run") { RecordingMediaRecorder.recording }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        waitFor { panel.findViewById<View>(R.id.stop_audio)?.takeIf { it.isShown } }.performClick()
        waitFor { panel.findViewById<View>(R.id.send_audio)?.takeIf { it.isShown } }.performClick()
        assertTrue(chat.getBinding().chatActionLayout.messageInput.isShown)

        // The stand-in holds the upload: an audio file of two seconds or more, done (200), with the URL that serves it.
        val metadata = "${backend.baseUrl}/firestore/list/groups/$groupId/metadata"
        val found = waitFor({ URL(metadata).readText() }) { Regex("\"upload_state\":200,\"type\":\"(audio/[^\"]+)\".*\"length\":(\\d+).*\"url\":\"([^\"]+)\"").find(URL(metadata).readText())?.groupValues }
        assertTrue(found[2], found[2].toLong() >= 2000)
        val url = found[3]
        assertTrue(URL(url).readBytes().size >= 2000)
        // Posted to the group's chat as an audio message, which the chat lists and shows as one.
        val adapter = chat.getBinding().recyclerView.adapter as ChatAdapter
        waitFor { adapter.differ.currentList.filterIsInstance<ChatItem>().firstOrNull { it.data.audioUrl == url } }
        val length = found[2].toLong().let { String.format("%d:%02d", it / 60_000, it / 1000 % 60) }
        waitFor { shownTexts(chat.requireView().also { RecentChatsFragmentTest.layOut(it) }).takeIf { length in it } }
    }
}
