/*
 * Carries a single flag for whether the subscribe-accounts row can be dismissed. equals compares
 * that flag, and hashCode maps it to 1 or 0 so that equal items hash alike.
 */
package app.ui.items;

import app.social.DataItem;

public final class SubscribeAccountsItem extends DataItem {
    private final boolean canDismiss;

    public SubscribeAccountsItem(boolean canDismiss) {
        this.canDismiss = canDismiss;
    }

    public final boolean getCanDismiss() {
        return this.canDismiss;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut before the type and flag check.
        if (this == other) {
            return true;
        } else {
            return other instanceof SubscribeAccountsItem
                    && this.canDismiss == ((SubscribeAccountsItem) other).canDismiss;
        }
    }


    @Override
    public int hashCode() {
        return this.canDismiss ? 1 : 0;
    }

    @Override
    public String toString() {
        return "SubscribeAccountsItem(canDismiss=" + this.canDismiss + ')';
    }



}
