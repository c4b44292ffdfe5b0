package co.pridalor.android.features.group.groupdetail

import app.pelratec.FriendToaster
import co.pridalor.android.features.report.ReportSheet

/**
 * Callback for a submitted report.
 * Shows toast with result title.
 */
internal class ReportSubmittedCallback(
    private val fragment: GroupDetailFragment,
    private val result: ReportSheet.ReportResult
) : (Void?) -> Unit {
    override fun invoke(id: Void?) {
        // requireContext throws if the fragment is no longer attached when this callback runs.
        FriendToaster.showUserToast(fragment.requireContext(), result.reportContext.title)
    }
}
