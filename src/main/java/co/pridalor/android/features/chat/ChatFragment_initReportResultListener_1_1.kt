/*
 * Listener callback that ignores its argument and shows a toast with the message of the captured
 * report result's type.
 */
package co.pridalor.android.features.chat

import app.pelratec.FriendToaster
import co.pridalor.android.features.report.ReportSheet.ReportResult

internal class ChatFragment_initReportResultListener_1_1(
    private val fragment: ChatFragment,
    private val result: ReportResult,
) : Function1<Void?, Unit> {
    override fun invoke(ignored: Void?) {
        // requireContext throws if the fragment is detached, so this must run while it is
        // attached.
        val context = fragment.requireContext()
        FriendToaster.show(context, result.type.message)
    }
}
