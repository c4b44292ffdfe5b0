/*
 * List row that shows some attending people and how many more there are, with an enabled flag.
 * equals compares the list with ListUtilsKt.isSameContent plus the count and the enabled state.
 * hasSameContent compares the list alone, so a changed count or state keeps the same content.
 */
package app.ui.items;

import app.chat.ListUtilsKt;

import app.social.DataItem;

import com.pridalor.core.model.people.PeopleAttendingStatus;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MorePeople extends DataItem {

    private final int remaining;

    private final List<PeopleAttendingStatus> user;

    private final boolean isEnabled;

    public /* synthetic */ MorePeople(List list, int remaining, boolean isEnabled, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 makes remaining 0 and bit 4 makes isEnabled true; the list has no default and
        // must be non-null.
        this(list, (mask & 2) != 0 ? 0 : remaining, (mask & 4) != 0 ? true : isEnabled);
    }

    public boolean equals(Object obj) {
        return obj instanceof MorePeople && ListUtilsKt.isSameContent(this.user, ((MorePeople) obj).user) && ((MorePeople) obj).remaining == this.remaining && ((MorePeople) obj).isCheckable() == isCheckable();
    }

    public MorePeople(List<PeopleAttendingStatus> user, int remaining, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(user, "user");
        this.user = user;
        this.remaining = remaining;
        this.isEnabled = isEnabled;
    }

    public final int getRemaining() {
        return this.remaining;
    }

    public final List<PeopleAttendingStatus> getUser() {
        return this.user;
    }

    public int hashCode() {
        // Uses the list's own hashCode; for list hash H, remaining 3 and enabled true, the result
        // is (H * 31 + 3) * 31 + 1.
        int result = ((this.user.hashCode() * 31) + this.remaining) * 31;
        int enabledHash = this.isEnabled ? 1 : 0;
        return result + enabledHash;
    }

    @Override // app.social.DataItem
    public boolean hasSameContent(DataItem dataItem) {
        return (dataItem instanceof MorePeople) && ListUtilsKt.isSameContent(this.user, ((MorePeople) dataItem).user);
    }

    public String toString() {
        return "MorePeople(user=" + this.user + ", remaining=" + this.remaining + ", isEnabled=" + this.isEnabled + ")";
    }

    @Override // app.social.DataItem
    public boolean isCheckable() {
        return this.isEnabled;
    }
}
