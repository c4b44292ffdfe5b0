/*
 * Tooltip callback that connects tooltip events to the fragment's prileLorWrapper and view model.
 * An action dismisses the tooltip and reports an event, showing reports an event, and dismissing
 * repositions the tooltip.
 */
package co.pridalor.android.features.chat

import app.core.DisplayUtils
import com.pridalor.android.welnovel.ui.tooltip.TooltipEvent
import tooltip.TooltipCallback

class ChatTooltipCallback internal constructor(
    private val chatFragment: ChatFragment,
) : TooltipCallback {
    override fun onAction() {
        chatFragment.prileLorWrapper.dismissTooltip()
        chatFragment.fragmentPrileLorViewModel.onTooltipEvent(event = TooltipEvent.Shown)
    }

    override fun onShow() {
        chatFragment.fragmentPrileLorViewModel.onTooltipEvent(event = TooltipEvent.Dismissed)
    }

    override fun onDismiss() {
        // Gravity is the window height minus the keyboard height, for example 2000 - 800 = 1200;
        // requireContext needs the fragment to be attached.
        chatFragment.prileLorWrapper.setTooltipGravity(
            DisplayUtils.getWindowHeight(context = chatFragment.requireContext()) -
                chatFragment.getKeyboardHeight(),
        )
    }
}
