package formatting

import com.pridalor.android.welnovel.data.entity.WelnovelInput

/** The text a welnovel request sends for an input: a text input's text; an image input (or none) sends empty text, as the template request does. */
object MemixInputFormatter {
    fun format(input: WelnovelInput?): String = (input as? WelnovelInput.Text)?.text.orEmpty()
}
