/*
 * Hands back text that is already Spannable unchanged; other text gets the base factory's
 * Spannable.
 */
package co.pridalor.android.features.chat.viewholder

import android.text.Spannable

class ChatSpannableFactory : Spannable.Factory() {

    override fun newSpannable(text: CharSequence): Spannable {
        val s = text as? Spannable ?: return super.newSpannable(text)
        return s
    }
}
