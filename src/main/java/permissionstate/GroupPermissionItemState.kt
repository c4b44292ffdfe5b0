package permissionstate

import app.permissions2.SupportedPermission
import co.pridalor.android.permission.ui.permissionsheet.GroupPermissionItem

/**
 * One row of the group permissions sheet: whether its permission is granted to the role of the
 * selected tab, and whether it is locked because the chat is set to thread replies only.
 */
data class GroupPermissionItemState(
    val groupPermissionItem: GroupPermissionItem,
    val isChecked: Boolean,
    val isDisabled: Boolean = false,
)

/** With thread replies only on, every chat permission row is locked; off, every row is free again. */
fun applyThreadRepliesOnly(items: MutableList<GroupPermissionItemState>, isThreadRepliesOnly: Boolean) {
    items.replaceAll { it.copy(isDisabled = isThreadRepliesOnly) }
}

/** The row's state from the role's chat-level permission, or null when the role has no such permission. */
fun stateForChatPermission(permissions: List<SupportedPermission>, item: GroupPermissionItem): GroupPermissionItemState? =
    permissions.firstOrNull { it.permissionName == item.chatPermission.key }
        ?.let { GroupPermissionItemState(item, it.isEnabled) }

/** The row's state from the role's thread-level permission, or null when the item or the role has none. */
fun stateForThreadChatPermission(permissions: List<SupportedPermission>, item: GroupPermissionItem): GroupPermissionItemState? {
    val key = item.brareRioPermission?.key ?: return null
    return permissions.firstOrNull { it.permissionName == key }?.let { GroupPermissionItemState(item, it.isEnabled) }
}
