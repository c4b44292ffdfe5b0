package co.pridalor.chat.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import kotlin.math.abs

/**
 * A voice message's waveform that doubles as its seek bar: one bar per amplitude sample, the part
 * before the progress (0 to 100) drawn in the played colour; dragging it moves the progress and tells
 * the listener. Written from its callers: the voice message and recording preview layouts
 * (WaveformMessageBinding, fragment_chat) and the recording screen's calls.
 */
class WaveformSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** Told of each progress change, and whether the user's drag made it. */
    fun interface OnProgressChangedListener {
        fun onProgressChanged(waveformSeekBar: WaveformSeekBar, progress: Float, fromUser: Boolean)
    }

    private var samples: IntArray = IntArray(0)
    private var listener: OnProgressChangedListener? = null
    private val playedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY }
    private val pendingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }

    /** How far playback has come, from 0 to 100. */
    private var current: Float = 0f

    fun setSampleFrom(samples: IntArray) {
        this.samples = samples
        invalidate()
    }

    /**
     * The samples of a recorded file ([uriOrPath]: a file: URI or a path): its bytes in 30 equal
     * parts, each part's mean magnitude one bar.
     */
    fun setSampleFrom(uriOrPath: String) {
        val bytes = runCatching { File(Uri.parse(uriOrPath).path ?: uriOrPath).readBytes() }.getOrDefault(ByteArray(0))
        val part = (bytes.size / 30).coerceAtLeast(1)
        setSampleFrom(bytes.asList().chunked(part).take(30).map { chunk -> chunk.sumOf { abs(it.toInt()) } / chunk.size }.toIntArray())
    }

    fun setProgress(progress: Float) {
        updateProgress(progress, fromUser = false)
    }

    fun setOnProgressChanged(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    private fun updateProgress(value: Float, fromUser: Boolean) {
        current = value.coerceIn(0f, 100f)
        invalidate()
        listener?.onProgressChanged(this, current, fromUser)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (samples.isEmpty() || width == 0) return
        val max = samples.maxOrNull()?.coerceAtLeast(1) ?: 1
        val slot = width.toFloat() / samples.size
        val played = width * current / 100f
        samples.forEachIndexed { index, sample ->
            val barHeight = (height * sample.toFloat() / max).coerceAtLeast(1f)
            val left = index * slot
            val top = (height - barHeight) / 2
            canvas.drawRect(left, top, left + slot * 0.6f, top + barHeight, if (left < played) playedPaint else pendingPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> updateProgress(event.x * 100f / width, fromUser = true)
            MotionEvent.ACTION_UP -> performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
