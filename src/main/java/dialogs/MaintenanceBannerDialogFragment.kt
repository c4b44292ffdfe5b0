package dialogs

import androidx.fragment.app.DialogFragment

/** A banner dialog shown while the backend is in maintenance or circuit-breaking mode; hands out the dialog to show. */
interface MaintenanceBannerDialogFragment {
    fun getDialogFragment(): DialogFragment
}
