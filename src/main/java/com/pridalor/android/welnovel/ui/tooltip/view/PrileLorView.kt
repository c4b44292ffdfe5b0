/*
 * Shows a button and a preview image inside a tooltip body. The host assigns onTryWelnoVelClick,
 * which the debounced button click calls. The host also calls updatePreview, which sizes the image
 * container to the balloon's inner width at the template's aspect ratio and loads the template
 * image into it.
 */
package com.pridalor.android.welnovel.ui.tooltip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pridalor.core.domain.entity.MediaSize
import com.pridalor.core.ui.extensions.TransformationType
import com.pridalor.core.ui.extensions.loadResource
import ui.common.setDebouncedClickListener
import ui.binding2.ParentTextButtonBinding
import co.pridalor.android.R
import design.Effect

class PrileLorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so clicks before the host assigns a handler do nothing.
     */
    var onTryWelnoVelClick: () -> Unit = {}

    /**
     * Inflates with this view as parent, so the bound views become children of this
     * ConstraintLayout.
     */
    private val binding = ParentTextButtonBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Balloon width minus padding on both sides, resolved on first use; for example 300px width
     * and 10px padding give 280px.
     */
    private val previewImageWidth: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.balloon_width) -
                (resources.getDimensionPixelSize(R.dimen.balloon_padding) * 2)
    }

    private val localTemplateSize: MediaSize by lazy {
        MediaSize(480, 270)
    }
    private val localTemplateWebP: Int by lazy {
        Effect.TEMPLATE_WEBP
    }

    init {
        // The lambda reads onTryWelnoVelClick at click time, so a handler assigned after construction
        // is the one invoked.
        binding.button.setDebouncedClickListener { onTryWelnoVelClick() }
    }

    fun updatePreview() {
        val previewImageSize = MediaSize(
            previewImageWidth,
            (previewImageWidth / localTemplateSize.aspectRatio).toInt()
        )
        // Assigning the params back, rather than only mutating them, makes the view lay out again
        // at the new size.
        binding.parent.layoutParams = binding.parent.layoutParams.apply {
            width = previewImageSize.width
            height = previewImageSize.height
        }
        binding.icon.loadResource(
            localTemplateWebP,
            Effect.PLACEHOLDER,
            TransformationType.FIT_CENTER,
            previewImageSize
        )
    }
}
