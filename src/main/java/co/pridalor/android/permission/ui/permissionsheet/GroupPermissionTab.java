/*
 * Names the three role tabs: member, moderator and owner.
 */
package co.pridalor.android.permission.ui.permissionsheet;

public enum GroupPermissionTab {
    MEMBER,
    MODERATOR,
    OWNER
}
