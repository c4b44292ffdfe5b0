/*
 * A LinearLayout that inflates its typing-indicator layout into itself. As a Consumer of
 * TypingUIState, it redraws on each render call by passing the state's user images to the avatars
 * view and its description to the text view.
 */
package co.pridalor.chat.ui.typing

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import typing.TypingUIState
import binding.TypingIndicatorBinding
import util.callback.Consumer
import com.pridalor.ui.widget.multipleavatars.MultipleAvatarsView

class TypingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), Consumer<TypingUIState> {

    private val binding: TypingIndicatorBinding

    init {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The inflater passes this view as the parent, so the inflated views become this layout's
        // children.
        binding = TypingIndicatorBinding.inflate(inflater, this)
    }

    /**
     * Overwrites both views on every call, so nothing from an earlier state remains.
     */
    override fun render(state: TypingUIState) {
        binding.avatars.render(MultipleAvatarsView.State(state.userImages))
        binding.description.text = state.description
    }
}
