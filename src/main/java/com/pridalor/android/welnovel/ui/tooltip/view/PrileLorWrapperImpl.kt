/*
 * Manages one anchored promotional tooltip built with the Balloon library, plus separate short
 * input hints. attachTooltip builds a balloon from a layout whose first content child is a
 * PrileLorView, wires its button to the callback's onAction, sizes its preview and shows it above
 * the anchor. The balloon and view references are shared state: attachTooltip does nothing while
 * the balloon is showing, and dismissTooltip or the balloon's own dismiss listener clears them so
 * the next attach starts fresh. setTooltipGravity resizes the current overlay window and drops the
 * tooltip if that fails.
 */
package com.pridalor.android.welnovel.ui.tooltip.view

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayEmpty
import co.pridalor.android.R
import tooltip.TooltipCallback
import tooltip.TooltipController
import app.core.DisplayUtils

class PrileLorWrapperImpl : TooltipController {

    /**
     * Set only by attachTooltip; null when no tooltip is attached.
     */
    private var balloon: Balloon? = null

    private var tooltipView: PrileLorView? = null

    /**
     * Read once on first use, so later changes in screen width are not picked up.
     */
    private val screenWidth: Int by lazy {
        DisplayUtils.getScreenWidth()
    }

    /**
     * The balloon takes no focus and ignores touches outside it, and its overlay is visible but
     * transparent with no cut-out shape. The Int.MIN_VALUE height lets Balloon size to its
     * content.
     */
    private fun createBalloonTooltip(
        context: Context,
        lifecycle: LifecycleOwner,
        tooltipEvent: TooltipCallback
    ) = Balloon.Builder(context)
        .setLayout(R.layout.prile_lor_tooltip)
        .setCornerRadiusResource(R.dimen.corner_radius)
        .setArrowOrientation(ArrowOrientation.BOTTOM)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setFocusable(false)
        .setOverlayColor(0)
        .setIsVisibleOverlay(true)
        .setOverlayShape(BalloonOverlayEmpty)
        .setDismissWhenTouchOutside(false)
        .setWidthResource(R.dimen.balloon_width)
        .setHeight(Int.MIN_VALUE)
        .setArrowSizeResource(R.dimen.arrow_size)
        .setBackgroundColor(ContextCompat.getColor(context, R.color.balloon_background))
        .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
        .setLifecycleOwner(lifecycle)
        .setOnBalloonInitializedListener { tooltipEvent.onDismiss() }
        .setOnBalloonOverlayClickListener { tooltipEvent.onShow() }
        .setOnBalloonDismissListener {
            // Clearing both references lets the next attachTooltip build a fresh balloon instead of
            // returning early.
            balloon = null
            tooltipView = null
        }
        .build()

    /**
     * Does nothing to the popup when no balloon is attached; the references are cleared here as
     * well as in the dismiss listener.
     */
    override fun dismissTooltip() {
        balloon?.dismiss()
        balloon = null
        tooltipView = null
    }

    /**
     * Builds a separate balloon that is never stored, so dismissTooltip and attachTooltip do not
     * affect it; callback, if given, runs when it is dismissed.
     */
    override fun showInputTooltip(anchorView: View, offset: Int, callback: (() -> Unit)?) {
        val context = anchorView.context
        val tooltip = Balloon.Builder(context)
            .setWidth(Int.MIN_VALUE)
            .setHeight(Int.MIN_VALUE)
            .setMarginLeftResource(R.dimen.input_margin_start)
            .setMarginRightResource(R.dimen.input_margin_end)
            .setTextResource(offset)
            .setArrowColorResource(R.color.input_arrow_color)
            .setTextTypeface(0)
            .setTextSizeResource(R.dimen.input_text_size)
            .setCornerRadiusResource(R.dimen.corner_radius)
            .setBackgroundColor(ContextCompat.getColor(context, R.color.input_background))
            .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            .setFocusable(false)
            .setIsVisibleOverlay(false)
            .setOnBalloonDismissListener { callback?.invoke() }
            .build()
        // Shown below the anchor, shifted 15 down and not sideways.
        tooltip.showAlignBottom(anchorView, 0, 15)
    }

    override fun setTooltipGravity(height: Int) {
        try {
            // No-op when no balloon or overlay window exists; otherwise the overlay spans the full
            // screen width at the given height.
            balloon?.overlayWindow?.update(screenWidth, height)
        } catch (ex: Exception) {
            // The popup can no longer be updated, so the tooltip is dropped.
            dismissTooltip()
        }
    }

    override fun attachTooltip(
        context: Context,
        lifecycle: LifecycleOwner,
        anchorView: View,
        tooltipEvent: TooltipCallback
    ) {
        // A balloon that exists but is no longer showing is replaced, not reused.
        if (balloon?.isShowing == true) return
        balloon = createBalloonTooltip(context, lifecycle, tooltipEvent)
        balloon?.apply {
            // The cast throws if the balloon's first content child is not a PrileLorView.
            tooltipView = getContentView().getChildAt(0) as PrileLorView
            tooltipView?.onTryWelnoVelClick = {
                tooltipEvent.onAction()
            }
            // Sized before showing so the balloon measures the final preview size.
            tooltipView?.updatePreview()
            showAlignTop(anchorView)
        }
    }
}
