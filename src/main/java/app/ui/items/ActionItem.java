/*
 * List row that presents one ActionType together with an enabled flag and an optional quantity.
 * equals and hashCode compare all three fields, while hasSameContent compares only the action
 * type, so rows for the same action match in content even when their count or enabled state
 * differs.
 */
package app.ui.items;

import app.social.DataItem;

import com.pridalor.core.model.items.ActionType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ActionItem extends DataItem {

    private final ActionType actionType;

    private final boolean isEnabled;

    private final Integer quantity;

    public /* synthetic */ ActionItem(ActionType actionType, boolean isEnabled, Integer quantity, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Default-argument bridge: mask bit 2 makes isEnabled true and bit 4 makes quantity null;
        // actionType has no default and is always taken as given.
        this(actionType, (mask & 2) != 0 ? true : isEnabled, (mask & 4) != 0 ? null : quantity);
    }

    @Override // app.social.DataItem
    public boolean hasSameContent(DataItem other) {
        return other instanceof ActionItem && ((ActionItem) other).actionType == actionType;
    }

    @Override // app.social.DataItem
    public boolean isCheckable() {
        return this.isEnabled;
    }

    public ActionItem(ActionType actionType, boolean isEnabled, Integer quantity) {
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        this.actionType = actionType;
        this.isEnabled = isEnabled;
        // quantity may be null, which equals and hashCode treat as a value of its own.
        this.quantity = quantity;
    }

    public final ActionType getActionType() {
        return this.actionType;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionItem)) {
            return false;
        }
        ActionItem actionItem = (ActionItem) obj;
        return this.actionType == actionItem.actionType && this.isEnabled == actionItem.isEnabled && Intrinsics.areEqual(this.quantity, actionItem.quantity);
    }

    public int hashCode() {
        // Example: with isEnabled true and quantity 3, the hash is (A * 31 + 1) * 31 + 3, where A
        // is the action type's hash; a null quantity adds 0.
        int result = this.actionType.hashCode() * 31;
        int enabledHash = this.isEnabled ? 1 : 0;
        int combined = (result + enabledHash) * 31;
        Integer num = this.quantity;
        return combined + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        return "ActionItem(actionType=" + this.actionType + ", isEnabled=" + this.isEnabled + ", quantity=" + this.quantity + ")";
    }
}
