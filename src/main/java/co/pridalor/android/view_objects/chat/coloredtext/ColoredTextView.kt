package co.pridalor.android.view_objects.chat.coloredtext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.theme2.ViewColorsKt
import colortag.ColoredTextViewState

/** A text (a message's sender, a reply's title) in the colour of its palette index and shade. */
class ColoredTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun render(state: ColoredTextViewState) {
        text = state.textValue
        setTextColor(ViewColorsKt.resolveColor(this, state.colorIndex, state.shade))
    }

    fun reset() {
        text = null
    }
}
