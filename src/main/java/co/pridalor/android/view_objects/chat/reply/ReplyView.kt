/*
 * Shows a quoted reply from a ReplyData: render sets the close button, then the title and its
 * style, then which parts are visible, and then fills them according to the ReplyContent kind.
 * Text fills the description. Metadata fills the description and the icon. Media sizes and loads
 * an image and shows a play button for video. Clicks on the close button go to the onCloseClicked
 * callback, and unbind clears the media image.
 */
package co.pridalor.android.view_objects.chat.reply

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import reply.ReplyContent
import reply.ReplyData
import app.databinding.ReplyViewBinding
import co.pridalor.android.R
import com.pridalor.core.domain.entity.MediaSize
import com.pridalor.core.presentation.chat.viewstates.media.ChatMediaPreviewType
import com.pridalor.core.ui.extensions.MediaType
import com.pridalor.core.ui.extensions.TransformationType
import com.pridalor.core.ui.extensions.clearImage
import com.pridalor.core.ui.extensions.loadMedia
import util.callback.Consumer

class ReplyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    Consumer<ReplyData> {

    private val binding: ReplyViewBinding =
        ReplyViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * This is a square bound whose side is the reply_media_max_height dimension; it is read once,
     * on first use.
     */
    private val availableMediaSize: MediaSize by lazy {
        resources.getDimensionPixelSize(R.dimen.reply_media_max_height).let { MediaSize(it, it) }
    }

    /**
     * This does nothing until a caller assigns it; assigning it is how the host reacts to the
     * close button.
     */
    var onCloseClicked: () -> Unit = {}

    init {
        binding.closeButton.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        onCloseClicked()
    }

    override fun render(state: ReplyData) = with(binding) {
        closeButton.isVisible = state.closable
        renderHeader(state)
        // Visibility is set for every content kind before the content is filled, so views that
        // only the previous kind used end up hidden.
        renderVisibility(state.content)
        renderContent(state.content)
    }

    /** A recycled cell: the reply's media is let go. */
    fun unbind() {
        binding.mediaImage.clearImage()
    }

    private fun ReplyViewBinding.renderContent(content: ReplyContent) {
        when (content) {
            is ReplyContent.Text -> renderText(content)
            is ReplyContent.Media -> renderMediaDescription(content)
            is ReplyContent.Metadata -> renderDescription(content)
        }
    }

    private fun ReplyViewBinding.renderVisibility(content: ReplyContent) {
        iconImage.isVisible = content is ReplyContent.Metadata
        // Text and Metadata show the description. Only Metadata also shows the icon.
        descriptionText.isVisible = content !is ReplyContent.Media
        mediaParent.isVisible = content is ReplyContent.Media
    }

    private fun ReplyViewBinding.renderMediaDescription(media: ReplyContent.Media) {
        playButton.isVisible = media.type == ChatMediaPreviewType.VIDEO
        // A missing size, or one that fails isValid, falls back to the full bound; a valid size
        // goes through fitInside with the bound.
        val mediaSize = media.size?.let { size ->
            size.takeIf { it.isValid }?.fitInside(availableMediaSize)
                ?: availableMediaSize
        } ?: availableMediaSize
        mediaImage.updateLayoutParams<ViewGroup.LayoutParams> {
            width = mediaSize.width
            height = mediaSize.height
        }
        mediaImage.clearImage()
        mediaImage.loadMedia(
            when (media.type) {
                ChatMediaPreviewType.GIF -> MediaType.GIF
                ChatMediaPreviewType.WEBP -> MediaType.WEBP
                else -> MediaType.IMAGE
            },
            media.url.orEmpty(),
            R.drawable.image_loading_placeholder,
            TransformationType.FIT_CENTER,
            mediaSize
        )
    }

    private fun ReplyViewBinding.renderDescription(icon: ReplyContent.Metadata) {
        // An explicit description is used when present; otherwise the text comes from the
        // description type's string resource.
        val description = icon.description ?: context.getString(icon.descriptionType.textRes)
        this.iconImage.setImageResource(icon.descriptionType.iconRes)
        this.descriptionText.text = description
    }

    private fun ReplyViewBinding.renderHeader(state: ReplyData) {
        titleText.render(state.titleStyle)
        titleText.text = state.title
    }

    private fun ReplyViewBinding.renderText(text: ReplyContent.Text) {
        descriptionText.text = text.text
    }

}
