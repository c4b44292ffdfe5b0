/*
 * Extension helpers for EditText: text watchers that hand the current text to a lambda as a
 * String, cursor-aware reading and replacing of text, validation checks, an IME action hook, a
 * shake animation and showing the soft keyboard. Both watcher helpers register the watcher and
 * also return it, which is the handle removeTextChangedListener needs to detach it.
 */
package app.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.pridalor.core.extensions.isValidCharSequence
import com.pridalor.core.extensions.usernamePattern

fun EditText.addPhoneFormatWatcher(
        countryCode: String,
        afterTextChanged: (String) -> Unit
): PhoneNumberFormattingTextWatcher {
    // The subclass keeps the platform phone-number formatting for countryCode and only adds the
    // callback on top of it.
    val textWatcher = object : PhoneNumberFormattingTextWatcher(
            countryCode
    ) {
        @Synchronized
        override fun afterTextChanged(e: Editable?) {
            // super runs first because it rewrites e in place, so the text passed to the lambda
            // reflects the formatting.
            super.afterTextChanged(e)
            // A null Editable yields the string "null", since Kotlin's toString on a nullable
            // value returns that.
            afterTextChanged.invoke(e.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
        }
    }

    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * Plain watcher that ignores the before and during callbacks and reports only the final text.
 */
fun EditText.addTextWatcher(afterTextChanged: (String) -> Unit): TextWatcher {
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(e: Editable?) {
            afterTextChanged.invoke(e.toString())
        }
    }

    addTextChangedListener(textWatcher)
    return textWatcher
}

/**
 * Get the text after the last given delimiter. It will stop at the end or cursor position.
 * Useful to find substring after specific character.
 *
 * @param delimiter substring after which the text will be returned
 */
fun EditText.getTextAfterDelimiter(delimiter: String): String? {
    val cursorPosition = selectionEnd
    var text = this.text.toString()
    // A negative selectionEnd leaves the whole text to search; otherwise only the part before the
    // cursor is looked at.
    if (cursorPosition >= 0) text = text.substring(0, cursorPosition)
    val indexAfterLastHash = text.lastIndexOf(delimiter)
    // Returns the tail only if the last delimiter comes after the last space: for "see #kot" with
    // "#", 4 > 3 gives "kot"; for "#kot x", 0 < 4 gives null; with no delimiter and no space, -1 >
    // -1 is false, so null.
    return if (indexAfterLastHash > text.lastIndexOf(" ")) {
        // hash has been found, but no spaces appear after it = word has not been finished yet
        text.substring(indexAfterLastHash + delimiter.length)
    } else null
}

/**
 * Check if the text is empty string
 */
fun EditText.isTextEmpty() = text.toString().isEmpty()

/**
 * Check whether text matches our validation pattern.
 *
 * @return true if it matches, false otherwise
 */
fun EditText.matchesValidationPattern(): Boolean {
    // find() is true when any subsequence matches, so the whole text must match only if the
    // pattern itself is anchored.
    return usernamePattern.matcher(text).find()
}

fun EditText.setTextIfValid(text: String?) {
    // Text that fails the check leaves the current content as it is rather than clearing it.
    if (text.isValidCharSequence()) {
        setText(text)
    }
}

inline fun EditText.setOnImeAction(imeAction: Int, crossinline onAction: () -> Unit) {
    // Returning true consumes the matching action; false lets the default editor handling run for
    // every other action.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeAction) {
            onAction()
            true
        } else {
            false
        }
    }
}

fun EditText.setTextKeepCursor(content: String?) {
    // Equal text is skipped so the cursor and the attached watchers are left untouched.
    if (text.toString() != content) {
        val cursor = selectionEnd
        setText(content)
        // The old cursor is clamped to the new length: cursor 10 with content "abc" gives 3, and
        // null content gives 0.
        setSelection(cursor.coerceAtMost(content?.length ?: 0))
    }
}

fun EditText.shakeText(onEnd: (() -> Unit)? = null) {
    // Empty or whitespace-only text does not shake, and onEnd is then never called.
    if (text.isNotEmpty() && !text.isBlank()) {
        // The pixel offsets swing 8, 4, then 2 to each side and settle back at 0 over 500 ms.
        val animator = ObjectAnimator.ofFloat(this, "translationX", 0F, 8F, -8F, 4F, -4F, 2F, -2F, 0F)
                .setDuration(500)
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            // Animator.cancel() also calls onAnimationEnd, so onEnd runs after a cancelled shake
            // too.
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animator.start()
    }
}

fun EditText.showKeyboard(flags: Int = InputMethodManager.SHOW_IMPLICIT) {
    // showSoftInput acts on the focused view, so focus is requested first.
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, flags)
}

fun EditText.getTextString() = text.toString()
