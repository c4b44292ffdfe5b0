/*
 * Acts as a (Void?) -> Unit callback that does not read its argument; the toast text comes from
 * the fragment's string resources.
 */
package co.pridalor.android.features.profile

import android.widget.Toast
import app.ui.showTextToast
import co.pridalor.android.R

/** Shows a toast once a reported invite is found in the fragment's invite reports. */
internal class InviteReportCallback(
    private val fragment: ProfileFragment,
    private val inviteId: Long
) : (Void?) -> Unit {
    override fun invoke(v: Void?) {
        onInviteReported()
    }

    private fun onInviteReported() {
        // Nothing is shown when inviteReports has no entry for inviteId, or when the fragment is
        // detached and activity is null.
        fragment.inviteReports[inviteId]?.let {
            fragment.activity?.let { activity ->
                showTextToast(
                    activity,
                    fragment.getString(R.string.report_invite_toast_message),
                    Toast.LENGTH_LONG
                )
            }
        }
    }
}
