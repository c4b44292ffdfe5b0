/*
 * List item describing one app permission row: its AppPermissionType, whether it is granted and
 * whether a rationale was shown. hasSameContent compares only the permission type. isSameAs defers
 * to equals between two PermissionItem2 values. getChangePayload returns the other item's granted
 * flag as the change payload.
 */
package onboarding.permission;

import app.social.DataItem;

import co.pridalor.android.features.onboarding.permission.adapter.AppPermissionType;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionItem2 extends DataItem {

    private final AppPermissionType permissionType;

    private final boolean granted;

    private final boolean rationaleShown;

    public PermissionItem2(
            AppPermissionType type,
            boolean isGranted,
            boolean rationaleShow
    ) {
        super();
        Intrinsics.checkNotNullParameter(type, "type");
        this.permissionType = type;
        this.granted = isGranted;
        this.rationaleShown = rationaleShow;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof PermissionItem2) {
            final PermissionItem2 that = (PermissionItem2) other;
            // Intrinsics.areEqual calls equals, which this class does not override.
            return Intrinsics.areEqual(this, that);
        } else {
            return false;
        }
    }

    @Override
    public Object getChangePayload(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The payload is the other item's granted value boxed as a Boolean; any other item type
        // gives null.
        if (other instanceof PermissionItem2) return Boolean.valueOf(((PermissionItem2) other).granted);
        return null;
    }

    public final AppPermissionType getPermissionType() {
        return this.permissionType;
    }

    public final boolean isGranted() {
        return this.granted;
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        return other instanceof PermissionItem2 && (((PermissionItem2) other).permissionType == this.permissionType);
    }
}
