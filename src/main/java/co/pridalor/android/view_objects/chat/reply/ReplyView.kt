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
     * Square of reply_media_max_height on both sides. Used as the bound for media and as the
     * fallback size.
     */
    private val availableMediaSize: MediaSize by lazy {
        MediaSize.square(resources.getDimensionPixelSize(R.dimen.reply_media_max_height))
    }

    /**
     * Defaults to a no-op, so a close tap before a listener is assigned does nothing.
     */
    var onCloseClicked: () -> Unit = {}

    init {
        binding.close.setOnClickListener(::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        onCloseClicked()
    }

    override fun render(state: ReplyData) = with(binding) {
        close.isVisible = state.closable
        renderHeader(state)
        // Visibility runs for every content type, so each state shows either the description or
        // the media box, never both.
        renderVisibility(state.content)
        renderContent(state.content)
    }

    private fun ReplyViewBinding.renderContent(content: ReplyContent) {
        when (content) {
            is ReplyContent.Text -> renderText(content)
            is ReplyContent.Media -> renderMediaDescription(content)
            is ReplyContent.Icon -> renderDescription(content)
        }
    }

    private fun ReplyViewBinding.renderVisibility(content: ReplyContent) {
        icon.isVisible = content is ReplyContent.Icon
        // Text and Icon show the description. Only Icon also shows the icon.
        description.isVisible = content !is ReplyContent.Media
        mediaParent.isVisible = content is ReplyContent.Media
    }

    private fun ReplyViewBinding.renderMediaDescription(media: ReplyContent.Media) {
        play.isVisible = media.type == ChatMediaPreviewType.VIDEO
        // A missing or invalid size falls back to the full square rather than being fitted.
        val mediaSize = media.size?.let { size ->
            size.takeIf { it.isValid }?.fitInside(availableMediaSize)
                ?: availableMediaSize
        } ?: availableMediaSize
        mediaImage.updateLayoutParams<ViewGroup.LayoutParams> {
            width = mediaSize.width
            height = mediaSize.height
        }
        // Drops the previous reply's media before loading the new one into the resized view.
        mediaImage.clearImage()
        mediaImage.loadMedia(
            when (media.type) {
                ChatMediaPreviewType.GIF -> MediaType.GIF
                ChatMediaPreviewType.WEBP -> MediaType.WEBP
                else -> MediaType.IMAGE
            },
            media.url,
            R.drawable.image_loading_placeholder,
            TransformationType.FIT_CENTER,
            mediaSize
        )
    }

    private fun ReplyViewBinding.renderDescription(icon: ReplyContent.Icon) {
        // An explicit description wins. Otherwise the type's default string resource is used.
        val description = icon.description ?: context.getString(icon.descriptionType.defaultDescription)
        this.icon.setImageResource(icon.descriptionType.icon)
        this.description.text = description
    }

    private fun ReplyViewBinding.renderHeader(state: ReplyData) {
        titleText.setStyle(state.titleStyle)
        titleText.text = state.title
    }

    private fun ReplyViewBinding.renderText(text: ReplyContent.Text) {
        description.text = text.text
    }

}
