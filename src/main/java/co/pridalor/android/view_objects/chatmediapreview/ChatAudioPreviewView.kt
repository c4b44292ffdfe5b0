/*
 * Plays a voice message from its media URL through one MediaPlayer, created on the first tap.
 * Together, player and prepared mark three states: preparing, playing or paused, and no player.
 * toggle moves between them, and reset returns to no player after a tap, after completion or on
 * the listener's confirm.
 */
package co.pridalor.android.view_objects.chatmediapreview

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import app.callback.ActionCallback
import app.chat.viewstate.ChatAudioPreviewViewState

/**
 * A chat voice message: a play/pause button that plays it, its length and a spinner while it
 * uploads. Each toggle is told to the listener with a callback whose confirm stops the playback.
 */
class ChatAudioPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface Listener {
        fun onPlaybackToggled(isPlaying: Boolean, audioItemsInteractor: ActionCallback)
    }

    var listener: Listener? = null

    private val button = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }
    private val length = TextView(context)
    private val loading = ProgressBar(context)
    private var mediaUrl: String? = null
    private var player: MediaPlayer? = null
    private var prepared = false

    /**
     * Handed to the listener with each toggle; its confirm releases this view's player through
     * reset, and its dismiss does nothing.
     */
    private val stopPlayback = object : ActionCallback {
        override fun onConfirm() = reset()

        override fun onDismiss() = Unit
    }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(button)
        addView(length)
        addView(loading)
        button.setOnClickListener { toggle() }
    }

    fun render(state: ChatAudioPreviewViewState) {
        // Zero means no background is given, so the current one stays.
        if (state.backgroundResId != 0) setBackgroundResource(state.backgroundResId)
        mediaUrl = state.mediaUrl
        // The duration is in milliseconds and shows as minutes and seconds: 75_000 gives 1:15. A
        // null duration clears the text.
        length.text = state.duration?.let { String.format("%d:%02d", it / 60_000, it / 1000 % 60) }
        loading.isVisible = state.isLoadingVisible
    }

    private fun toggle() {
        val current = player
        // A tap while the player is still preparing drops it rather than queueing a start, so the
        // listener hears not playing.
        val playing = if (current != null && !prepared) {
            reset()
            false
        } else if (current != null && current.isPlaying) {
            current.pause()
            false
        } else {
            // A paused player resumes where it stopped; otherwise a new one prepares
            // asynchronously and starts once ready, while the button already shows pause and the
            // listener already hears playing.
            if (current != null) {
                current.start()
            } else {
                MediaPlayer().also { created ->
                    player = created
                    created.setDataSource(mediaUrl)
                    created.setOnCompletionListener { reset() }
                    created.setOnPreparedListener {
                        // If reset or a later tap replaced the player while this one prepared, the
                        // stale one must not start.
                        if (player === created) {
                            prepared = true
                            created.start()
                        }
                    }
                    created.prepareAsync()
                }
            }
            true
        }
        button.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        listener?.onPlaybackToggled(playing, stopPlayback)
    }

    /** Stops and lets go of the playback; the next tap plays from the start. */
    fun reset() {
        // Release frees the player; clearing player and prepared makes the next toggle build a
        // fresh one from the start.
        player?.release()
        player = null
        prepared = false
        button.setImageResource(android.R.drawable.ic_media_play)
    }
}
