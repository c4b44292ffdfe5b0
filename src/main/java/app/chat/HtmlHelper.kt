package app.chat

import android.text.Spanned
import androidx.core.text.HtmlCompat

object HtmlHelper {
    /** flags defaults to 0, which is HtmlCompat.FROM_HTML_MODE_LEGACY. */
    fun toSpanned(source: String, flags: Int = 0): Spanned = HtmlCompat.fromHtml(source, flags)
}
