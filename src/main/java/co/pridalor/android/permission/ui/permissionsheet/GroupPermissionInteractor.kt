package co.pridalor.android.permission.ui.permissionsheet

/**
 * What the group permissions screen hands back to its fragment: back, tab, switch and save taps.
 */
interface GroupPermissionInteractor {
    val onBackButtonPressed: () -> Unit
    val onTabChanged: (Int) -> Unit
    val onPermissionChanged: (GroupPermissionItem, Boolean) -> Unit
    val onDisableAllChatPermissions: (Boolean) -> Unit
    val onThreadRepliesOnly: (Boolean) -> Unit
    val onSaveClicked: () -> Unit
}
