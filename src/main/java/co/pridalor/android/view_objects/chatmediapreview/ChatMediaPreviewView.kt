/*
 * Builds its three children in code and stacks them in a FrameLayout: the image fills the width at
 * its own height, and the play mark and spinner sit centred over it. render sets all three from
 * the view state, and stopLoadingAnimation hides only the spinner.
 */
package co.pridalor.android.view_objects.chatmediapreview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import app.avatar2.loadImage
import app.chat.viewstate.ChatMediaPreviewViewState

/** A chat message's picture or video: its image, a play mark for a video, a spinner while it uploads. */
class ChatMediaPreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val image = ImageView(context).apply {
        // Crop fills the bounds, and adjustViewBounds lets the wrap-content height follow the
        // picture's aspect ratio.
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }
    private val play = ImageView(context).apply { setImageResource(android.R.drawable.ic_media_play) }
    private val loading = ProgressBar(context)

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(play, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(loading, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun render(state: ChatMediaPreviewViewState) {
        image.loadImage(state.mediaUrl)
        play.isVisible = state.isPlayButtonVisible
        loading.isVisible = state.isLoadingVisible
    }

    /**
     * Hides the spinner without a new state, so the next render sets it again from
     * isLoadingVisible.
     */
    fun stopLoadingAnimation() {
        loading.isVisible = false
    }
}
