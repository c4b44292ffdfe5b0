/*
 * Displays HTML-formatted text in Compose by hosting a platform TextView through AndroidView. The
 * factory creates the TextView with its click listener and text appearance. The update lambda
 * parses the HTML in legacy mode, sets it on the view, appending an image span when imageRes is
 * given, and centers the gravity.
 */
package co.pridalor.ui.compose.extensions

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import extensions.TextViewExtensionsKt

@Composable
fun HtmlText(
    html: String,
    @StyleRes textAppearance: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    @DrawableRes imageRes: Int? = null
) {
    // The factory runs only when the view is created, so a later change to onClick or
    // textAppearance does not reach an existing TextView. Update reruns with the remembered html
    // and imageRes.
    AndroidView(
        factory = remember(onClick, textAppearance) {
            { context: Context ->
                TextView(context).apply {
                    setOnClickListener { onClick?.invoke() }
                    setTextAppearance(textAppearance)
                }
            }
        },
        modifier = modifier,
        update = remember(imageRes, html) {
            { textView: TextView ->
                imageRes?.let {
                    val spannedStr = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    TextViewExtensionsKt.appendImageSpan(textView, spannedStr, imageRes)
                } ?: run {
                    textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                textView.gravity = Gravity.CENTER
            }
        }
    )
}
