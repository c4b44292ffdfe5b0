package extensions

import android.widget.EditText
import androidx.fragment.app.Fragment
import app.ui.showFragmentError
import app.ui.showToast as showContextToast
import app.ui.showKeyboard as showKeyboardWithFlags

/** A message to the user as a toast, from a screen. */
fun Fragment.showToast(message: String?) = requireContext().showContextToast(message)

/** An error to the user, from a screen (the app's error handling). */
fun Fragment.showError(error: Throwable?) = showFragmentError(error)

/** Focuses the field and opens the keyboard for it. */
fun EditText.showKeyboard() = showKeyboardWithFlags()

/** An error message to the user, from a screen. */
fun Fragment.showErrorMessage(message: String?) = showFragmentError(Throwable(message))
