package co.pridalor.chat.ui.audio

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import co.pridalor.android.R
import co.pridalor.chat.ui.widgets.WaveformSeekBar
import com.google.android.material.button.MaterialButton
import ui.binding.ChatInputBinding
import ui.binding.WaveformMessageBinding

// The voice-note views of the chat's input bar (fragment_chat.xml's chatActionLayout), under the names
// that AudioAnimationFacade gives them: the bar's voice button and its waveform section ("reply"), and
// the recording views that the bar holds beside the bindings' own.

/** The recording's preview: the waveform section of the input bar. */
internal val ChatInputBinding.recordingPreview: WaveformMessageBinding get() = replyBinding

/** Held to record a voice note. */
internal val ChatInputBinding.audioNoteButton: MaterialButton get() = voiceButton

/** The text input's row (media, text, send), hidden while the recording's preview shows. */
internal val ChatInputBinding.chatActionLayout: View get() = root.findViewById<View>(R.id.chat_action_group)!!

/** Over the text input while a voice note is held: the time recorded, and the slide to cancel. */
internal val ChatInputBinding.audioRecordingLayout: ConstraintLayout get() = root.findViewById<ConstraintLayout>(R.id.audio_recording_layout)!!
internal val ChatInputBinding.audioTimerIndicator: ImageView get() = root.findViewById<ImageView>(R.id.audio_timer_indicator)!!
internal val ChatInputBinding.audioTimer: TextView get() = root.findViewById<TextView>(R.id.audio_timer)!!
internal val ChatInputBinding.slideToCancel: TextView get() = root.findViewById<TextView>(R.id.slide_to_cancel)!!
internal val ChatInputBinding.slideChevron: View get() = root.findViewById<View>(R.id.slide_chevron)!!

/** The recording's waveform and its time. */
internal val WaveformMessageBinding.progress: WaveformSeekBar get() = waveformBar
internal val WaveformMessageBinding.time: TextView get() = timeText

/** The preview's controls: record, stop, play or pause, send, and the recording's marks. */
internal val WaveformMessageBinding.recordAudio: View get() = root.findViewById<View>(R.id.record_audio)!!
internal val WaveformMessageBinding.stopAudio: View get() = root.findViewById<View>(R.id.stop_audio)!!
internal val WaveformMessageBinding.playAudio: ImageView get() = root.findViewById<ImageView>(R.id.play_audio)!!
internal val WaveformMessageBinding.sendAudio: View get() = root.findViewById<View>(R.id.send_audio)!!
internal val WaveformMessageBinding.audioMessage: View get() = root.findViewById<View>(R.id.audio_message)!!
internal val WaveformMessageBinding.recordAudioIndicator: View get() = root.findViewById<View>(R.id.record_audio_indicator)!!
internal val WaveformMessageBinding.lockTimerIndicator: View get() = root.findViewById<View>(R.id.lock_timer_indicator)!!
