/*
 * Flow collector that passes each emitted PermissionState straight to the fragment's permission
 * handler, keeping no state of its own.
 */
package co.pridalor.android.features.chat

import co.pridalor.android.permission.domain.entities.PermissionState

import kotlinx.coroutines.flow.FlowCollector

class PermissionStateCollector(
    private val fragment: ChatFragment,
) : FlowCollector<PermissionState> {
    override suspend fun emit(state: PermissionState) {
        fragment.onPermissionStateChanged(state = state)
    }
}
