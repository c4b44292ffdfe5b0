package app.ui

import android.content.Context

/** [text] as a toast in [context], as the chat's options sheet calls it. */
fun showTextToast(context: Context, text: CharSequence, length: Int) = context.showTextToast(text, length)
