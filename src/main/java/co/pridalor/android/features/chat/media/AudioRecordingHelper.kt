/*
 * Records mono microphone audio to a new MPEG-4 file and feeds a rolling window of peak amplitudes
 * to a listener. startVoiceRecording configures and starts a MediaRecorder on the IO dispatcher
 * and sets isRecording. It then calls pollAmplitude on the main dispatcher, which reschedules
 * itself every 100 ms while isRecording holds. stopRecording stops and releases the recorder,
 * resets the window and can delete the file. A failing stop deletes the file and surfaces as
 * AudioTooShortException.
 */
package co.pridalor.android.features.chat.media

import android.content.Context
import android.media.MediaRecorder
import android.os.Handler
import co.pridalor.chat.ui.audio.AudioAnimationFacade
import dispatchers.DispatcherProvider
import java.io.File
import java.io.IOException
import kotlinx.coroutines.withContext
import app.util.FileUtils
import app.util.LogUtils

class AudioRecordingHelper(
  private val context: Context,
  private val dispatcherProvider: DispatcherProvider
) {

  private var recorder: MediaRecorder? = null
  private var amplitudeListener: AudioAnimationFacade.AmplitudeListener? = null
  private val windowSize = 30
  /**
   * This starts as 30 zeros, so the first window sent is already full length. New samples are
   * appended at the end.
   */
  private val amplitudes: MutableList<Int> = createSampleWindow()
  var isRecording = false

  var outputPath: String? = null
    private set

  @Throws(AudioTooShortException::class)
  fun stopRecording(deleteFile: Boolean = false) {
    if (isRecording) {
      try {
        recorder?.stop()
        isRecording = false
        amplitudes.clear()
        amplitudes.addAll(createSampleWindow())
        if (deleteFile) {
          deleteRecordingFile()
        }
      } catch (e: RuntimeException) {
        // Handle exception if the recording is too short
        LogUtils.error("AudioRecordingHelper", "Media Recorder - audio too short", e)
        deleteRecordingFile()
        throw AudioTooShortException(e.message)
      } finally {
        // The finally block runs after the rethrow too, so the recorder is released and cleared on
        // both paths.
        isRecording = false
        recorder?.release()
        recorder = null
      }
    }
  }

  fun pollAmplitude() {
    if (isRecording) {
      try {
        recorder?.let {
          amplitudes.add(it.maxAmplitude)
          // Only the most recent windowSize samples are passed on
          amplitudeListener?.onAmplitudes(
            if (amplitudes.size > windowSize) {
              amplitudes.subList(
                amplitudes.size - windowSize,
                amplitudes.size
              ).toIntArray()
            } else {
              amplitudes.toIntArray()
            }
          )
          // Handler() binds to the calling thread's looper, which is why the first call is made on
          // the main dispatcher.
          Handler().postDelayed({ pollAmplitude() }, 100)
        }
      } catch (e: IllegalStateException) {
        LogUtils.error("AudioRecordingHelper", "Media Recorder - audio too short, can't get amplitude", e)
      }
    }
  }

  fun deleteRecordingFile() {
    outputPath?.let {
      val file = File(it)
      if (file.exists()) {
        file.delete()
      }
    }
  }

  private fun createSampleWindow() = MutableList(windowSize) { 0 }

  suspend fun startVoiceRecording(amplitudeListener: AudioAnimationFacade.AmplitudeListener?) {
    withContext(dispatcherProvider.io()) {
      this@AudioRecordingHelper.amplitudeListener = amplitudeListener
      recorder = MediaRecorder().apply {
        setAudioSource(MediaRecorder.AudioSource.MIC)
        setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC)
        // This value is in milliseconds, which caps a recording at five minutes.
        setMaxDuration(300000)
        setAudioSamplingRate(44100)
        setAudioEncodingBitRate(192000)
        setAudioChannels(1)
        FileUtils.INSTANCE.createAudioFile(context).absolutePath.also {
          outputPath = it
          setOutputFile(it)
        }

        try {
          prepare()
        } catch (e: IOException) {
          LogUtils.error("ChatFragment", "Preparing audio failed", e)
          // Because the exception escapes apply, recorder is never assigned and isRecording stays
          // false.
          release()
          throw e
        }

        start()
      }
      isRecording = true

      withContext(dispatcherProvider.main()) {
        pollAmplitude()
      }
    }
  }

  companion object
}
