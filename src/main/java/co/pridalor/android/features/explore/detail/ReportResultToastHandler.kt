/*
 * Shows a toast with the text of the chosen report context once a report has finished.
 */
package co.pridalor.android.features.explore.detail

import app.pelratec.FriendToaster
import co.pridalor.android.features.report.ReportSheet

internal class ReportResultToastHandler(
    private val fragment: ExploreSectionFragment,
    private val result: ReportSheet.ReportResult
) : (Void?) -> Unit {
    override fun invoke(p1: Void?) {
        handleReportResult(p1)
    }

    fun handleReportResult(aVoid: Void?) {
        // requireContext throws if the fragment is not attached when the callback runs.
        fragment.requireContext().apply {
            FriendToaster.showUserToast(this, result.reportContext.text)
        }
    }
}
