package co.pridalor.android.features.chat

import co.pridalor.android.permission.domain.entities.PermissionState

class ListenPermissionStateCollector(private val viewModel: ChatViewModel) {
    suspend operator fun invoke(state: PermissionState?) {
        // A null state is ignored: nothing is emitted and loadingState keeps its previous value.
        state?.let { permissionState ->
            viewModel.permissionState.emit(permissionState)
            // True only when chat is allowed but the permission state does not let the user chat
            viewModel.loadingState.value = viewModel.permissions?.isChatAllowed == true && !permissionState.canChat
        }
    }
}
