package com.pridalor.android.welnovel.ui.tooltip.view

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import design.Dimens
import design.Interaction
import design.RenderingOption
import tooltip.TooltipCallback
import tooltip.TooltipController
import transition.Transition
import app.core.DisplayUtils

class PrileLorWrapperImpl : TooltipController {

    private var balloon: Balloon? = null

    private var tooltipView: PrileLorView? = null

    private val screenWidth: Int by lazy {
        DisplayUtils.getScreenWidth()
    }

    private fun createBalloonTooltip(
        context: Context,
        lifecycle: LifecycleOwner,
        tooltipEvent: TooltipCallback
    ) = Balloon.Builder(context)
        .e1(Interaction.TOOLTIP_STYLE)
        .V0(Dimens.CORNER_RADIUS)
        .setArrowOrientation(ArrowOrientation.BOTTOM)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .a1(false)
        .k1(0)
        .d1(true)
        .l1(Transition.DEFAULT)
        .Z0(false)
        .x1(Dimens.BALLOON_WIDTH)
        .b1(Int.MIN_VALUE)
        .Y0(Dimens.ARROW_SIZE)
        .W0(ContextCompat.getColor(context, RenderingOption.BALLOON_BACKGROUND))
        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        .setLifecycleOwner(lifecycle)
        .i1 { tooltipEvent.onDismiss() }
        .j1 { tooltipEvent.onShow() }
        .h1 {
            // Clearing both references lets the next showTooltip build a fresh balloon instead of
            // returning early.
            balloon = null
            tooltipView = null
        }
        .build()

    /**
     * With no balloon held, this only clears the references.
     */
    override fun dismissTooltip() {
        balloon?.K()
        balloon = null
        tooltipView = null
    }

    override fun showInputTooltip(anchorView: View, offset: Int, callback: (() -> Unit)?) {
        val context = anchorView.context
        // This balloon is held only locally, so dismissTooltip and setTooltipGravity never reach
        // it; it reports back only through callback.
        val tooltip = Balloon.Builder(context)
            .w1(Int.MIN_VALUE)
            .b1(Int.MIN_VALUE)
            .n1(Dimens.INPUT_MARGIN_START)
            .r1(Dimens.INPUT_MARGIN_END)
            .t1(offset)
            .s1(RenderingOption.INPUT_ARROW_COLOR)
            .v1(0)
            .u1(Dimens.INPUT_TEXT_SIZE)
            .V0(Dimens.CORNER_RADIUS)
            .W0(ContextCompat.getColor(context, RenderingOption.INPUT_BACKGROUND))
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .a1(false)
            .d1(false)
            .h1 { callback?.invoke() }
            .build()
        tooltip.N0(anchorView, 0, 15)
    }

    /**
     * screenWidth is read once on first use, so later changes in screen width are not picked up
     * here.
     */
    override fun setTooltipGravity(height: Int) {
        try {
            balloon?.d0()?.update(screenWidth, height)
        } catch (ex: Exception) {
            // The popup can no longer be updated, so the tooltip is dropped.
            dismissTooltip()
        }
    }

    override fun showTooltip(
        context: Context,
        lifecycle: LifecycleOwner,
        anchorView: View,
        tooltipEvent: TooltipCallback
    ) {
        // While the current balloon reports true here, no second balloon is built and the existing
        // one keeps its view and callbacks.
        if (balloon?.r0() == true) return
        balloon = createBalloonTooltip(context, lifecycle, tooltipEvent)
        balloon?.apply {
            // The cast throws if the balloon's first content child is not a PrileLorView.
            tooltipView = W().getChildAt(0) as PrileLorView
            tooltipView?.onTryWelnoVelClick = {
                tooltipEvent.onAction()
            }
            tooltipView?.updatePreview()
            P0(anchorView)
        }
    }
}
