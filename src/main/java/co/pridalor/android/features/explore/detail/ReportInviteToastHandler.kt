/*
 * Shows the fixed report-confirmation toast once a report on an invite has finished.
 */
package co.pridalor.android.features.explore.detail

import app.ui.showTextToast
import co.pridalor.android.R

internal class ReportInviteToastHandler(private val fragment: ExploreSectionFragment) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        showReportToast(p1)
    }

    fun showReportToast(aVoid: Void?) {
        // If the fragment has no activity, no toast is shown; the callback's argument is never
        // read.
        fragment.activity?.showTextToast(fragment.getString(R.string.report_invite_toast_message), 1)
    }
}
