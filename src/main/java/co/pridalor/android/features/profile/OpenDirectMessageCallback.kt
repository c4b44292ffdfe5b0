/*
 * Navigates from the profile to a GroupDetailFragment built from the direct message's id, with
 * false as the second argument.
 */
package co.pridalor.android.features.profile

import app.ui.common2.goToFragment
import co.pridalor.android.features.group.groupdetail.GroupDetailFragment
import com.pridalor.core.model.directmessages.IRLDirectMessage

/** Opens the group detail of a direct message. */
internal class OpenDirectMessageCallback(
    private val fragment: ProfileFragment
) : (IRLDirectMessage?) -> Unit {
    override fun invoke(message: IRLDirectMessage?) {
        openDirectMessage(message)
    }

    private fun openDirectMessage(message: IRLDirectMessage?) {
        // A null message returns early, so no navigation happens.
        val directMessage = message ?: return
        fragment.goToFragment(GroupDetailFragment.newInstance(directMessage.id, false))
    }
}
