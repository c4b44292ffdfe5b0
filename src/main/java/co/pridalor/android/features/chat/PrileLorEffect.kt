/*
 * Shows or hides a tooltip anchored to the chat input's anchor view, driven by tooltip commands.
 * Show attaches the tooltip through the fragment's wrapper, tied to the view lifecycle, and Hide
 * dismisses it. Any other command is ignored.
 */
package co.pridalor.android.features.chat

import com.pridalor.android.welnovel.ui.tooltip.TooltipCommand
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to WelnoVel tooltip commands for the chat screen.
 */
class PrileLorEffect(private val chatFragment: ChatFragment) : FlowCollector<TooltipCommand> {
    override suspend fun emit(value: TooltipCommand) {
        if (value == TooltipCommand.Show) {
            val anchor = chatFragment.bindingOf().chatActionLayout.tooltipAnchorView
            chatFragment.getPrileLorWrapper().attachTooltip(
                context = chatFragment.requireContext(),
                lifecycleOwner = chatFragment.viewLifecycleOwner,
                anchor = anchor,
                listener = chatFragment.getUiListener()
            )
        } else if (value == TooltipCommand.Hide) {
            chatFragment.getPrileLorWrapper().dismissTooltip()
        }
    }
}
