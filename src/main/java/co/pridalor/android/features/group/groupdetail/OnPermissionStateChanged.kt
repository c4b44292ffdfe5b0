package co.pridalor.android.features.group.groupdetail

import co.pridalor.android.permission.domain.entities.PermissionState

internal suspend fun GroupDetailViewModel.onPermissionStateChanged(
    it: PermissionState?
) {
    // A null state is ignored, so the previous permissionState and items remain.
    it?.let {
        permissionState = it
        generateDataItems()
    }
}
