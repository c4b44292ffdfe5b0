/*
 * Immutable value holder that bundles an event, the creator's group item, plan items, attendance
 * statuses and event groups. equals, hashCode and toString are value-based and cover all five
 * fields in the same order. The event and the creator group item may be null, while the three
 * lists are rejected at construction when null.
 */
package features.createinvite;

import app.social.DataItem;

import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.group.Group;
import com.pridalor.core.model.items.GroupItem;
import com.pridalor.core.model.people.PeopleAttendingStatus;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataItemsInfo {
    private final List<PeopleAttendingStatus> attendingUsers;
    private final GroupItem creatorGroupItem;
    private final List<Group> eventGroups;
    private final Event event;
    private final List<DataItem> plans;

    /**
     * The three list parameters are checked before any field is assigned, so a null list throws
     * and no half-built object escapes; event and creatorGroupItem are stored as given, null
     * included.
     */
    public DataItemsInfo(Event event, GroupItem creatorGroupItem, List<? extends DataItem> plans, List<PeopleAttendingStatus> attendingUsers, List<Group> eventGroups) {
        Intrinsics.checkNotNullParameter(plans, "plans");
        Intrinsics.checkNotNullParameter(attendingUsers, "attendingUsers");
        Intrinsics.checkNotNullParameter(eventGroups, "eventGroups");
        this.event = event;
        this.creatorGroupItem = creatorGroupItem;
        // The wildcard list is only cast, not copied, so the field refers to the very list the
        // caller passed in.
        this.plans = (List<DataItem>) plans;
        this.attendingUsers = attendingUsers;
        this.eventGroups = eventGroups;
    }

    public final List<PeopleAttendingStatus> getAttendingUsers() {
        return this.attendingUsers;
    }

    public final GroupItem getCreatorGroupItem() {
        return this.creatorGroupItem;
    }

    public final Event getEvent() {
        return this.event;
    }

    public final List<DataItem> getPlans() {
        return this.plans;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataItemsInfo)) {
            return false;
        }
        DataItemsInfo other = (DataItemsInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, which lets the nullable event and
        // creatorGroupItem compare correctly; the lists are compared by their own equals.
        if (!Intrinsics.areEqual(this.event, other.event)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creatorGroupItem, other.creatorGroupItem)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.plans, other.plans)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attendingUsers, other.attendingUsers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventGroups, other.eventGroups)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Event event = this.event;
        int groupItemHash = 0;
        // This is a 31-multiplier fold in the same field order as equals, with 0 used for a null
        // event or creator group item. With both of those null and all three lists empty (each
        // hashing to 1), it gives 0, then 0, then 1, 31, 32, 992 and finally 993.
        int hashCode = (event == null ? 0 : event.hashCode()) * 31;
        GroupItem groupItem = this.creatorGroupItem;
        if (groupItem != null) {
            groupItemHash = groupItem.hashCode();
        }
        return ((((((hashCode + groupItemHash) * 31) + this.plans.hashCode()) * 31) + this.attendingUsers.hashCode()) * 31) + this.eventGroups.hashCode();
    }

    @Override
    public String toString() {
        Event event = this.event;
        GroupItem groupItem = this.creatorGroupItem;
        List<DataItem> plans = this.plans;
        List<PeopleAttendingStatus> attendingUsers = this.attendingUsers;
        List<Group> eventGroups = this.eventGroups;
        return "DataItemsInfo(event=" + event + ", creatorGroupItem=" + groupItem + ", plans=" + plans + ", attendingUsers=" + attendingUsers + ", eventGroups=" + eventGroups + ")";
    }
}
