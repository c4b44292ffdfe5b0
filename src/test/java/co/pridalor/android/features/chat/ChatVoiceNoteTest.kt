package co.pridalor.android.features.chat

import android.Manifest
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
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
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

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
        val levels = RecordingMediaRecorder.levelsRead
        waitUntil("the recording's level to be read") { RecordingMediaRecorder.levelsRead > levels }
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

    /** The microphone allowed at the system prompt that the Audio message asks for: the record panel opens. */
    @Test
    fun allowingTheMicrophoneAtThePromptOpensTheRecorder() {
        val (chat, _) = openedGroupChat(backend, "2025550198")
        val activity = chat.requireActivity()
        chat.getBinding().chatActionLayout.mediaButton.performClick()
        val options = waitFor { chat.childFragmentManager.fragments.filterIsInstance<ChatMessageSendBottomDialog>().firstOrNull()?.view }
        clickText(options, chat.getString(R.string.audio_message))
        val prompt = waitFor { shadowOf(activity).lastRequestedPermission }
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        activity.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val panel = chat.getBinding().chatActionLayout.replyBinding.root
        waitFor { panel.findViewById<View>(R.id.record_audio)?.takeIf { it.isShown } }
    }

    /**
     * The voice button let go at once (under 1.1 s): the tooltip tells to hold it, standing the button's height
     * above it (on a dense screen too), and the voice note is dropped, its recorder stopped once it has started,
     * its file deleted, nothing uploaded.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    fun aShortPressOnTheVoiceButtonDropsTheRecording() {
        val (chat, groupId) = openedGroupChat(backend, "2025550197")
        shadowOf(chat.requireActivity().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val voice = chat.getBinding().chatActionLayout.voiceButton
        val stopped = RecordingMediaRecorder.recordings
        val time = SystemClock.uptimeMillis()
        voice.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        voice.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 5f, 5f, 0))

        val tooltip = waitFor { ShadowToast.getLatestToast()?.view as? TextView }
        assertEquals("Hold to record a voice note", tooltip.text.toString())
        val at = IntArray(2).also { voice.getLocationOnScreen(it) }
        assertEquals(at[1] - voice.height, ShadowToast.getLatestToast().yOffset)
        waitUntil("the recording to be stopped") { RecordingMediaRecorder.recordings == stopped + 1 && !RecordingMediaRecorder.recording }
        assertEquals(emptyList<String>(), File(chat.requireContext().filesDir, "audio").list().orEmpty().toList())
        assertTrue("audio/" !in URL("${backend.baseUrl}/firestore/list/groups/$groupId/metadata").readText())
    }
}
