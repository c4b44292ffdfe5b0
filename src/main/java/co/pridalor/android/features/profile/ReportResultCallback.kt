/*
 * Holds a report result and, when invoked, shows FriendToaster's user toast in the fragment's
 * context, keyed by the result's report context entity key; the Void? argument is not read.
 */
package co.pridalor.android.features.profile

import app.pelratec.FriendToaster
import co.pridalor.android.features.report.ReportSheet

/** Shows a toast for the reported user of a [ReportSheet.ReportResult]. */
internal class ReportResultCallback(
    private val fragment: ProfileFragment,
    private val result: ReportSheet.ReportResult
) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        showReportResult(result)
    }

    private fun showReportResult(result: ReportSheet.ReportResult) {
        FriendToaster.showUserToast(
            fragment.requireContext(),
            result.reportContext.entityKey
        )
    }
}
