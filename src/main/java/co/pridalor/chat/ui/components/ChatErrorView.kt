/*
 * Renders an ExceptionState as a horizontal bar, acting as its Consumer. A cancelled state shows
 * only a retry button on the retry background. Any other state shows an icon, the error message
 * and a close button on the error background. The message is cut to two lines within a width
 * derived from the screen width, and tapping it flips state.seen, tells the listener and redraws
 * the message. Button taps do nothing until listener is set.
 */
package co.pridalor.chat.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.LinearLayout.HORIZONTAL
import ui.binding.ActionButtonsBinding
import util.callback.Consumer
import ui.common.setDebouncedClickListener
import com.pridalor.ui.extentions.setEllipsizedText
import com.pridalor.ui.databinding.setVisibleOrGone
import app.core.DisplayUtils
import app.chat.state.ExceptionState
import resources.R
import androidx.core.content.ContextCompat.getColor
import app.ui.getErrorMessage

/**
 * View that displays error message.
 *
 * It displays first 2 lines of message or full message if state expanded.
 * It also has possibility to restart operation.
 */
class ChatErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), Consumer<ExceptionState> {

    /**
     * Assigned in init; inflating with this as parent puts the layout's views inside this
     * LinearLayout.
     */
    private val binding: ActionButtonsBinding

    /**
     * Listener that allows to close error view and restart operation.
     */
    var listener: ChatErrorListener? = null

    /**
     * Horizontal space taken from the message width: twice side_padding plus 3.5 times
     * indent_width. For example, 16px and 40px give 32 + 140 = 172px.
     */
    private val sidePadding = context.resources.getDimensionPixelSize(R.dimen.side_padding) * 2
    private val indentWidth = context.resources.getDimensionPixelSize(R.dimen.indent_width) * 3.5

    /**
     * Computed once at construction from the screen width rather than the view's measured width;
     * the fractional indent part is truncated by toInt.
     */
    private val messageMaxWidth = run {
        DisplayUtils.getScreenWidth() - (sidePadding + indentWidth.toInt())
    }

    init {
        orientation = HORIZONTAL

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ActionButtonsBinding.inflate(inflater, this)
    }

    override fun render(state: ExceptionState) {
        // The retry button and the three error views are never visible together.
        binding.primaryButton.setVisibleOrGone(state.cancelled)
        binding.iconImage.setVisibleOrGone(!state.cancelled)
        binding.messageText.setVisibleOrGone(!state.cancelled)
        binding.secondaryButton.setVisibleOrGone(!state.cancelled)

        if (state.cancelled) {
            setBackgroundColor(getColor(context, R.color.retry_background))
            // The listener is replaced on every render that reaches here.
            binding.primaryButton.setDebouncedClickListener { listener?.retry() }
        } else {
            setBackgroundColor(getColor(context, R.color.error_background))
            showErrorMessage(state)
        }
    }

    private fun showErrorMessage(state: ExceptionState) {
        val message = state.exception.getErrorMessage(context)
        binding.secondaryButton.setDebouncedClickListener { listener?.close() }
        // When seen is true the message is already expanded, so the label offers to collapse it.
        val buttonText = if (state.seen) {
            context.getString(R.string.read_less)
        } else {
            context.getString(R.string.read_more)
        }

        // A null line limit (expanded) lets the whole message show, otherwise it is capped at 2
        // lines; the Boolean result decides whether the text becomes tappable.
        val hasMore = binding.messageText.setEllipsizedText(
            messageMaxWidth,
            message,
            buttonText,
            if (state.seen) null else 2,
            state.seen,
        )
        if (hasMore) {
            binding.messageText.setDebouncedClickListener {
                // Mutates the state object in place, then redraws only the message, not the whole
                // view.
                state.seen = !state.seen
                listener?.onExpandChanged(state.seen)
                showErrorMessage(state)
            }
        } else {
            // Clears any toggle left from an earlier, longer message so this text cannot be
            // tapped.
            binding.messageText.setOnClickListener(null)
            binding.messageText.isClickable = false
        }
    }
}
