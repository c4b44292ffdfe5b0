/*
 * Lists the three permission kinds that PermissionViewHolder2.bind turns into an emoji, a title
 * and a description.
 */
package co.pridalor.android.features.onboarding.permission.adapter;

public enum AppPermissionType {
    CONTACTS,
    NOTIFICATION,
    LOCATION;
}
