package co.pridalor.android.features.group.groupdetail

import co.pridalor.android.permission.domain.entities.PermissionState
import kotlinx.coroutines.flow.FlowCollector

private class PermissionStateCollector(
    private val model: GroupDetailViewModel
) : FlowCollector<PermissionState?> {

    override suspend fun emit(value: PermissionState?) {
        // Null emissions are ignored; only non-null states reach setPermissionStateFor.
        value?.also {
            model.setPermissionStateFor(value)
        }
    }
}
