/*
 * Carries a single status number as a list row.
 */
package app.ui.items;

import app.social.DataItem;

public final class InviteStatusItem extends DataItem {
    private final int status;

    public InviteStatusItem(int status) {
        this.status = status;
    }

    public final int getStatus() {
        return this.status;
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        // Any two invite status rows have the same content regardless of status, while equals
        // compares the status, so a status change shows up as unequal items with the same content.
        return other instanceof InviteStatusItem;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InviteStatusItem)) {
            return false;
        }
        return this.status == ((InviteStatusItem) other).status;
    }

    public int hashCode() {
        return Integer.hashCode(this.status);
    }

    public String toString() {
        return "InviteStatusItem(status=" + this.status + ")";
    }
}
