package co.pridalor.android

import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.SystemClock
import java.io.File
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.util.DataSource

/**
 * Stand-in for the device's microphone (test side): Robolectric's MediaRecorder keeps its state but writes
 * nothing. Here, as on a device, stop() leaves a recording in the output file, as long as the time it ran
 * (a byte a millisecond of silence), and MediaMetadataRetriever tells that length for the file.
 * A test takes it with `@Config(shadows = [RecordingMediaRecorder::class])`.
 */
@Implements(MediaRecorder::class)
class RecordingMediaRecorder : ShadowMediaRecorder() {
    private var path: String? = null
    private var startedAt = 0L

    @Implementation
    override fun setOutputFile(path: String) {
        super.setOutputFile(path)
        this.path = path
    }

    @Implementation
    override fun start() {
        super.start()
        startedAt = SystemClock.uptimeMillis()
        recording = true
    }

    /** The level now: silence; each read counted. */
    @Implementation
    protected fun getMaxAmplitude(): Int {
        levelsRead++
        return 0
    }

    @Implementation
    override fun stop() {
        super.stop()
        recording = false
        recordings++
        val length = SystemClock.uptimeMillis() - startedAt
        val file = File(path!!)
        file.writeBytes(ByteArray(length.toInt()))
        ShadowMediaMetadataRetriever.addMetadata(
            DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(file)),
            MediaMetadataRetriever.METADATA_KEY_DURATION, length.toString(),
        )
    }

    companion object {
        /** Whether a recorder records now. */
        @Volatile
        var recording = false

        /** How many times the level was read (the app reads it only while it records). */
        @Volatile
        var levelsRead = 0

        /** How many recordings were stopped. */
        @Volatile
        var recordings = 0
    }
}
