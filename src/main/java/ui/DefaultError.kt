package ui

import androidx.fragment.app.Fragment
import app.ui.showFragmentError

/** Shows the generic error toast, for an action that could not even be started. */
fun Fragment.showDefaultError() {
    showFragmentError()
}
