/*
 * Marks which kind of entity, group or event, a PermissionsSetting describes.
 */
package co.pridalor.android.permission.domain.entities;

public enum PermissionType {
    GROUP,
    EVENT;
}
