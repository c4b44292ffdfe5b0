/*
 * Renders a link preview card from a LinkViewState: render sets the link text, then the title,
 * then the preview image. The title and image are each shown only when their value passes
 * isValidCharSequence. The image is requested at the size held in ScreenSize.current, and this
 * view updates that width with its own once it has been laid out. clearImage lets callers release
 * the image apart from render.
 */
package co.pridalor.android.view_objects.chat.linkview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.databinding.LinkMessageViewBinding
import app.linkpreview.state.LinkViewState
import co.pridalor.android.R
import com.google.android.material.card.MaterialCardView
import com.pridalor.core.domain.entity.MediaSize
import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.ui.extensions.TransformationType
import com.pridalor.core.ui.extensions.clearImage
import com.pridalor.core.ui.extensions.loadImage
import screen.ScreenSize
import util.callback.Consumer

class LinkMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), Consumer<LinkViewState> {


    /**
     * The layout is inflated with this card as its parent, so its views live inside the card.
     */
    private val binding: LinkMessageViewBinding =
        LinkMessageViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this
        )

    override fun render(state: LinkViewState) = with(binding) {
        link.text = state.link
        renderTitle(state)
        renderImage(state)
    }

    private fun LinkMessageViewBinding.renderImage(state: LinkViewState) {
        image.isVisible = state.imageUrl.isValidCharSequence()
        state.imageUrl?.takeIf { it.isNotEmpty() }?.let {
            // Before the first layout the width is 0, so the shared width is left unchanged rather
            // than set to zero.
            if (width > 0) {
                ScreenSize.current.updateWidth(width)
            }
            image.loadImage(
                it,
                R.drawable.image_loading_placeholder,
                TransformationType.CENTER_CROP,
                MediaSize(ScreenSize.current.width, ScreenSize.current.height)
            )
        }
    }

    private fun LinkMessageViewBinding.renderTitle(state: LinkViewState) {
        title.isVisible = state.title.isValidCharSequence()
        title.text = state.title.orEmpty()
    }

    fun clearImage() {
        binding.image.clearImage()
    }

}
