/*
 * Holds the text of a header row (a required title, an optional message and optional action text)
 * plus a flag that isCheckable reports. equals and hashCode cover all four values, so changing any
 * of them gives a different item.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderItem extends DataItem {
    private final String action;
    private final boolean enabled;
    private final String message;
    private final String title;

    public HeaderItem(String title, String message, String action, boolean enabled) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.message = message;
        this.action = action;
        this.enabled = enabled;
    }

    public /* synthetic */ HeaderItem(String title, String message, String action, boolean enabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits of mask mark omitted arguments: 2 sets message to null, 4 sets action to null and 8
        // sets enabled to true, while title has no default. Example: mask 6 keeps the passed
        // enabled flag but clears message and action.
        this(title, (mask & 2) != 0 ? null : message, (mask & 4) != 0 ? null : action, (mask & 8) != 0 ? true : enabled);
    }

    public final String getAction() {
        return this.action;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean isCheckable() {
        // The enabled flag is what the list sees as checkable.
        return this.enabled;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderItem)) {
            return false;
        }
        HeaderItem headerItem = (HeaderItem) other;
        return Intrinsics.areEqual(this.title, headerItem.title) && Intrinsics.areEqual(this.message, headerItem.message) && Intrinsics.areEqual(this.action, headerItem.action) && this.enabled == headerItem.enabled;
    }

    public int hashCode() {
        int hashCode = this.title.hashCode();
        String message = this.message;
        int messageHash = message == null ? 0 : message.hashCode();
        String action = this.action;
        // A 31-multiplier chain over title, message, action and enabled, with a null string
        // counted as 0 and the flag as 1 or 0.
        return (((((hashCode * 31) + messageHash) * 31) + (action != null ? action.hashCode() : 0)) * 31) + (this.enabled ? 1 : 0);
    }

    public String toString() {
        String title = this.title;
        String message = this.message;
        String action = this.action;
        return "HeaderItem(title=" + title + ", message=" + message + ", action=" + action + ", isEnabled=" + this.enabled + ")";
    }
}
