/*
 * A vertical comment box with a share button. The button's label comes from a styled XML attribute
 * at construction, or from setShareText later. A click hands the message typed at that moment to
 * the registered callback.
 */
package co.pridalor.android.view_objects

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.CommentShareViewBinding
import co.pridalor.android.R
import com.pridalor.ui.databinding.setVisibleOrGone
import ui.common.setDebouncedClickListener

class CommentShareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: CommentShareViewBinding = CommentShareViewBinding.inflate(LayoutInflater.from(context), this)
    init {
        orientation = LinearLayout.VERTICAL
        // attrs may be null; the array then holds no values and getString returns null, which
        // clears the button label.
        val array = context.obtainStyledAttributes(attrs, R.styleable.CommentShareView)
        try {
            // index 1 of the CommentShareView attributes holds the share text
            setShareText(array.getString(1))
        } finally {
            // A TypedArray must be recycled after use; finally runs even if reading the attribute
            // throws.
            array.recycle()
        }
    }

    fun onShareClickListener(callback: (message: String) -> Unit) {
        binding.shareButton.setDebouncedClickListener {
            // The text is read when the click happens, not when the listener is registered.
            callback(binding.messageText.text.toString())
        }
    }

    fun setCanComment(canComment: Boolean) {
        // Only the message field is hidden; the share button stays visible.
        binding.messageText.setVisibleOrGone(canComment)
    }

    fun setShareText(text: String?) {
        binding.shareButton.text = text
    }
}
