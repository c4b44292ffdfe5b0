package keyboard

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard from the focused view of this activity and clears that focus; with a
 * null activity or no focused view nothing happens.
 */
fun Activity?.hideKeyboard() {
    val view = this?.currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}
