/*
 * Passes a join request, made of the group id, join key, join status and list position, unchanged
 * to the profile view model's joinGroup when invoked, keeping the same argument order.
 */
package co.pridalor.android.features.profile

import com.pridalor.core.model.group.JoinStatus

internal class JoinGroupCallback(
    private val fragment: ProfileFragment
) : (Long, String, JoinStatus, Int) -> Unit {
    override fun invoke(id: Long, joinKey: String, joinStatus: JoinStatus, position: Int) {
        joinGroup(id, joinKey, joinStatus, position)
    }

    private fun joinGroup(id: Long, joinKey: String, joinStatus: JoinStatus, position: Int) {
        fragment.viewModel.joinGroup(id, joinKey, joinStatus, position)
    }
}
