/*
 * Wraps the settings of one switch row as a list item. equals compares the whole SwitchData, while
 * hasSameContent compares only the title prefix numbers, so a row whose checked state or colors
 * change still reports the same content.
 */
package app.ui.items;

import app.social.DataItem;
import kotlin.jvm.internal.Intrinsics;

public final class InteractiveSwitchItem extends DataItem {
    private final SwitchData data;

    public InteractiveSwitchItem(SwitchData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final SwitchData getData() {
        return this.data;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InteractiveSwitchItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((InteractiveSwitchItem) other).data);
    }

    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        return (other instanceof InteractiveSwitchItem) && this.data.getTitlePrefix() == ((InteractiveSwitchItem) other).data.getTitlePrefix();
    }

    public String toString() {
        return "InteractiveSwitchItem(data=" + this.data + ")";
    }
}
