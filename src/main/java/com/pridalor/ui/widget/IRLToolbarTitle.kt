/*
 * A horizontal toolbar header that inflates a profile header layout and takes ToolbarUiState
 * objects through render. Each render sets the visibility of the avatar, title and subtitle and
 * binds the avatar data. It can either set the subtitle at once or swap it with an animation.
 * setOnTitleClickListener sends avatar taps and title-area taps to separate listener actions.
 */
package com.pridalor.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import ui.common.setDebouncedClickListener
import com.pridalor.ui.extentions.playAnimation
import com.pridalor.ui.extentions.setStartDrawable
import com.pridalor.ui.extentions.setStartDrawableRes
import com.pridalor.ui.databinding.setVisibleOrGone as setVisible
import app.avatar2.ProfileHeaderBinding
import util.callback.Consumer
import resources.R
import app.ui.common.AvatarBinder
import app.ui.common.ToolbarActionListener
import app.ui.common.ToolbarUiState

class IRLToolbarTitle : LinearLayout, Consumer<ToolbarUiState> {

    private val binding: ProfileHeaderBinding

    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyle: Int = 0) : super(context, attributeSet, defaultStyle) {
        // Passing this as the parent inflates the header views straight into the LinearLayout.
        // render relies on the binding being set here.
        binding = ProfileHeaderBinding.inflateInto(LayoutInflater.from(context), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    companion object

    /**
     * Plays the out animation first, and only when it ends sets the drawable and text from the
     * state captured when this was scheduled, then plays the in animation.
     */
    private fun animateSubtitle(binding: ProfileHeaderBinding, state: ToolbarUiState) {
        val subtitleView = binding.bioText
        subtitleView.playAnimation(R.anim.subtitle_out, onEnd = {
            subtitleView.setStartDrawableRes(state.subtitleDrawable ?: -1)
            subtitleView.text = state.subtitle
            subtitleView.playAnimation(R.anim.subtitle_in)
        })
    }

    override fun render(state: ToolbarUiState) {
        val avatarView = binding.avatarView
        avatarView.setVisible(state.showAvatar)
        AvatarBinder.bind(avatarView, state.avatarData)

        val container = binding.container
        // The container is hidden only when both the title and the subtitle are off.
        container.setVisible(state.showTitle || state.showSubtitle)

        val titleView = binding.nameText
        titleView.setVisible(state.showTitle)
        titleView.text = state.title

        val subtitleView = binding.bioText
        subtitleView.setVisible(state.showSubtitle)
        if (state.enableSubtitleAnimation) {
            // The animation starts only when the shown text differs from the new subtitle, so
            // re-rendering the same text does not replay it. For a change from "A" to "B": the
            // drawable is cleared and the hint is set now, then after 2000 ms "A" animates out and
            // "B" animates in.
            if (state.showSubtitle && subtitleView.text != state.subtitle) {
                subtitleView.setStartDrawable(null)
                subtitleView.hint = state.subtitleHint
                postDelayed({ animateSubtitle(binding, state) }, 2000)
            }
        } else {
            // Without animation, the drawable and text are applied directly on every render, using
            // -1 when the state has no drawable.
            subtitleView.setStartDrawableRes(state.subtitleDrawable ?: -1)
            subtitleView.text = state.subtitle
        }
    }

    fun setOnTitleClickListener(listener: ToolbarActionListener) {
        // Both listeners are debounced. Avatar taps go to the secondary action, and taps on the
        // title and subtitle container go to the primary action.
        binding.avatarView.setDebouncedClickListener { listener.onSecondaryAction() }
        binding.container.setDebouncedClickListener { listener.onPrimaryAction() }
    }

}
