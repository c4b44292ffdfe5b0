/*
 * Binds every group with the given network flag, then emits the list through the LiveData scope.
 */
package co.pridalor.android.network.repositories

import androidx.lifecycle.LiveDataScope
import com.pridalor.core.model.group.Group

internal suspend fun GroupRepository.emitBoundGroups(
    networkFlag: Int,
    groups: List<Group>,
    emitter: LiveDataScope<List<Group>>
) {
    groups.forEach { bindGroup(it, networkFlag) }
    // The same list goes out after all groups are bound, so observers never see unbound groups.
    emitter.emit(groups)
}
