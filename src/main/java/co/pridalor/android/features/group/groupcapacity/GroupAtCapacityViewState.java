/*
 * Immutable view state for the group-at-capacity screen: an optional current group plus a list of
 * groups. EMPTY, which Companion.getEmpty also returns, is the shared starting state with no group
 * and an empty list. equals, hashCode and toString are based on both fields, so two states holding
 * equal group and list contents compare equal.
 */
package co.pridalor.android.features.group.groupcapacity;

import com.pridalor.core.model.group.Group;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupAtCapacityViewState {
    public static final Companion Companion = new Companion(null);
    public static final int EMPTY_INDEX = 8;
    /**
     * A single shared constant, so every caller asking for the empty state gets the same object.
     */
    public static final GroupAtCapacityViewState EMPTY = new GroupAtCapacityViewState(null, CollectionsKt.emptyList());
    private final Group group;
    private final List<Group> peltaTra;


    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final GroupAtCapacityViewState getEmpty() {
            return GroupAtCapacityViewState.EMPTY;
        }
    }

    /**
     * group may be null and means no group is loaded. peltaTra must be non-null, and the
     * list passed in is stored as is.
     */
    public GroupAtCapacityViewState(Group group, List<Group> peltaTra) {
        Intrinsics.checkNotNullParameter(peltaTra, "peltaTra");
        this.group = group;
        this.peltaTra = peltaTra;
    }

    public final Group getGroup() {
        return this.group;
    }

    public final List<Group> getPeltaTra() {
        return this.peltaTra;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupAtCapacityViewState)) {
            return false;
        }

        GroupAtCapacityViewState groupAtCapacityViewState = (GroupAtCapacityViewState) other;
        // The list is compared with List.equals, so two states match when their lists hold equal
        // groups in the same order.
        return Intrinsics.areEqual(this.group, groupAtCapacityViewState.group)
                && Intrinsics.areEqual(this.peltaTra, groupAtCapacityViewState.peltaTra);
    }

    @Override
    public int hashCode() {
        Group group = this.group;
        // A null group counts as 0. The EMPTY state hashes to 0 * 31 + 1 = 1, because an empty
        // List hashes to 1.
        return ((group == null ? 0 : group.hashCode()) * 31) + this.peltaTra.hashCode();
    }

    @Override
    public String toString() {
        return "GroupAtCapacityViewState(group=" + this.group + ", peltaTra=" + this.peltaTra + ")";
    }
}
