/*
 * Renders an empty-state block made of an image, a title and an optional subtitle, all driven by
 * the State passed to render. The image width is the screen width minus a margin on each side, and
 * that width is paired with the state's aspect ratio in a MediaSize. That MediaSize sets the
 * image's layout size and is also passed to the loader. Each render call rebinds all three parts
 * from the given state alone.
 */
package com.pridalor.android.welnovel.ui.discover

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import util.callback.Consumer
import com.pridalor.android.R
import com.pridalor.core.domain.entity.MediaSize
import com.pridalor.core.ui.extensions.TransformationType
import com.pridalor.core.ui.extensions.loadResource
import ui.binding2.TitleSubtitleImageBinding
import app.core.DisplayUtils

/**
 * Widget used for showing an image with Title, Subtitle components.
 * MediaSize is a class that encapsulates the ratio according to which the image should be resized.
 */

class WelnovelEmptyDataView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), Consumer<WelnovelEmptyDataView.State> {
    /**
     * A null subTitleResId hides the subtitle. Both centering flags default to false, which gives
     * start alignment.
     */
    data class State(
        @StringRes val titleResId: Int,
        @StringRes val subTitleResId: Int?,
        val emptyViewMediaSize: MediaSize,
        @DrawableRes val emptyViewResId: Int,
        val isContentCentered: Boolean = false,
        val isTitleCentered: Boolean = false
    )

    /**
     * The layout is inflated with this view as its parent.
     */
    private val binding = TitleSubtitleImageBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * This is computed once, on first render. For example, a 1080px screen with a 24px margin
     * gives 1080 - 48 = 1032px.
     */
    private val previewImageWidth by lazy {
        DisplayUtils.getScreenWidth() - resources.getDimensionPixelSize(
            R.dimen.welnovel_preview_margin
        ) * 2
    }

    override fun render(state: State) {
        renderEmptyView(state)
        bindTitle(state)
        bindDescription(state)
    }

    private fun bindDescription(value: State) {
        binding.subtitleView.apply {
            // With no subtitle, the view becomes GONE and setText is skipped, so any earlier text
            // stays but is hidden.
            visibility = value.subTitleResId?.let { View.VISIBLE } ?: View.GONE
            value.subTitleResId?.let { setText(it) }
        }
    }

    private fun renderEmptyView(state: State) {
        val imageSize = MediaSize(previewImageWidth, state.emptyViewMediaSize.aspectRatio)
        binding.imageView.apply {
            // The cast assumes the inflated image sits directly in a ConstraintLayout. Reassigning
            // layoutParams requests a new layout, so the new width and height take effect.
            layoutParams =
                (layoutParams as ConstraintLayout.LayoutParams).also { params ->
                    params.width = imageSize.width
                    params.height = imageSize.height
                    // A bias of 0.5 centres the image between its horizontal constraints, and 0
                    // pins it to the start side.
                    params.horizontalBias = if (state.isContentCentered) 0.5f else 0f
                }
            loadResource(
                state.emptyViewResId,
                R.drawable.welnovel_placeholder,
                TransformationType.FIT_CENTER,
                imageSize
            )
        }
    }

    private fun bindTitle(state: State) {
        binding.titleView.apply {
            setText(state.titleResId)
            // Gravity here affects only the title text, not the image or the subtitle.
            gravity = if (state.isTitleCentered) Gravity.CENTER else Gravity.START
        }
    }
}
