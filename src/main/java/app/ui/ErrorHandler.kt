@file:JvmName("ErrorHandlerKt")

package app.ui

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.pridalor.core.network.exceptions.ResourceNotFound
import com.pridalor.core.repository.BaseException
import java.net.UnknownHostException
import co.pridalor.android.R
import android.widget.Toast

/**
 * BaseException supplies its own description. A null or HTML description still falls back to
 * the generic message through orDefaultMessage.
 */
fun Throwable.getErrorMessage(context: Context): String =
    TextUtilsKt.orDefaultMessage(
        when (this) {
            is BaseException -> description
            is UnknownHostException -> context.getString(R.string.no_internet_connection)
            is ResourceNotFound -> context.getString(R.string.resource_not_found)
            else -> context.getString(R.string.something_went_wrong)
        },
        context,
    )

/**
 * Returns null and shows nothing when the fragment has no activity; with no error the toast shows
 * the generic message.
 */
fun Fragment.showFragmentError(th: Throwable? = null): Unit? {
    val activity = activity ?: return null
    activity.showErrorToast(th)
    return Unit
}

fun Activity.showToast(msg: String?) {
    showTextToast(TextUtilsKt.orDefaultMessage(msg, this), Toast.LENGTH_LONG)
}

fun Activity.showErrorToast(th: Throwable?) {
    showToast(th?.getErrorMessage(this))
}

fun Fragment.showFragmentToast(msg: String?) {
    activity?.showToast(msg)
}

/**
 * Unlike showToast, a null message shows nothing, and the text is shown as given without the
 * HTML or null fallback.
 */
fun Activity.showSafeToast(str: String?) {
    if (str != null) {
        showTextToast(str, Toast.LENGTH_LONG)
    }
}

fun Fragment.showFragmentSafeToast(str: String?) {
    activity?.showSafeToast(str)
}
