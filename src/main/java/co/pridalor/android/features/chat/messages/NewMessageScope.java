/*
 * Parcelable scope values that carry a title string resource, an allowPublic flag, an optional
 * tooltip resource, an optional group id and a list of selected user ids. CreationScope is a
 * singleton built through the Kotlin default-mask constructor, so every field except the title
 * takes its default. GroupNewEventScope is built through the plain constructor with a group id and
 * a user list, and keeps its own copies of both. Each subtype writes its own Parcel layout, and
 * its CREATOR reads the fields back in the same order.
 */
package co.pridalor.android.features.chat.messages;

import android.os.Parcel;
import android.os.Parcelable;

import co.pridalor.android.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class NewMessageScope implements Parcelable {

    public static final class CreationScope extends NewMessageScope {

        public static final CreationScope INSTANCE = new CreationScope();

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // This single marker int is the whole payload, so createFromParcel must consume
            // exactly one int.
            out.writeInt(1);
        }

        private CreationScope() {
            // Mask 30 is binary 11110 and sets bits 2, 4, 8 and 16. As a result, allowPublic
            // becomes true even though false is passed, tooltip and group id become null, and the
            // user list becomes an empty list.
            super(R.string.create, false, null, null, null, 30, null);
        }

        public static final class CreationScopeCreator implements Parcelable.Creator<CreationScope> {
            @Override
            public final CreationScope createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The int is read only to move past the marker. Returning INSTANCE keeps the
                // singleton, so reference comparisons with it still hold after unparceling.
                parcel.readInt();
                return INSTANCE;
            }

            @Override
            public final CreationScope[] newArray(int i) {
                return new CreationScope[i];
            }
        }

        public static final android.os.Parcelable.Creator<CreationScope> CREATOR = new CreationScopeCreator();
    }

    public static final class GroupNewEventScope extends NewMessageScope {

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof GroupNewEventScope)) {
                return false;
            }

            final GroupNewEventScope groupNewEventScope = (GroupNewEventScope) o;

            // Only the group id and the user list are compared. Title, allowPublic and tooltip are
            // fixed by this class's constructor and are the same for every instance.
            if (!Intrinsics.areEqual(selectedGroupId, groupNewEventScope.selectedGroupId)) {
                return false;
            }
            if (!Intrinsics.areEqual(selectedUserIds, groupNewEventScope.selectedUserIds)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // A null group id hashes as 0. For example, group 1L with an empty list gives 31 * 1 +
            // 1 = 32.
            int hash = selectedGroupId == null ? 0 : selectedGroupId.hashCode();
            hash = 31 * hash + selectedUserIds.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            return "GroupNewEventScope(" +
                    "selectedGroupId=" + selectedGroupId +
                    ", selectedUserIds=" + selectedUserIds +
                    ")";
        }

        private final Long selectedGroupId;

        @Override
        public Long getGroupId() {
            return selectedGroupId;
        }

        private final List<Long> selectedUserIds;

        @Override
        public List<Long> getSelectedUserIds() {
            return selectedUserIds;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Layout: an int presence flag (0 for null, or 1 followed by the long), then the list
            // size, then one long per user id. The creator reads in exactly this order.
            final Long groupId = selectedGroupId;
            if (groupId == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                out.writeLong((long) groupId);
            }
            final List<Long> userIds = selectedUserIds;
            out.writeInt(userIds.size());
            for (final Long userId : userIds) {
                // A null element in the list fails here with a NullPointerException when it is
                // unboxed.
                out.writeLong((long) userId);
            }
        }

        public GroupNewEventScope(Long groupId, List<Long> selectedUserIds) {
            // This constructor applies no mask, so allowPublic stays false and the tooltip is set,
            // unlike CreationScope.
            super(R.string.create_event_on_a_group_title, false, Integer.valueOf(R.string.can_not_make_public), groupId, selectedUserIds, null);
            Intrinsics.checkNotNullParameter(selectedUserIds, "selectedUserIds");
            // The subclass keeps its own references to both values, and its overridden getters
            // return these rather than the base fields, which hold the same references.
            this.selectedGroupId = groupId;
            this.selectedUserIds = selectedUserIds;
        }

        public static final class GroupNewEventScopeCreator implements Parcelable.Creator<GroupNewEventScope> {
            @Override
            public final GroupNewEventScope createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                final Long groupId = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
                final int size = parcel.readInt();
                // A negative size makes this ArrayList constructor throw IllegalArgumentException.
                // A size of 0 skips the loop and yields an empty list.
                final ArrayList<Long> userIds = new ArrayList<>(size);
                int index = 0;
                while (index != size) {
                    userIds.add(Long.valueOf(parcel.readLong()));
                    index = (index + 1);
                }
                return new GroupNewEventScope(groupId, userIds);
            }

            @Override
            public final GroupNewEventScope[] newArray(int i) {
                return new GroupNewEventScope[i];
            }
        }

        public static final android.os.Parcelable.Creator<GroupNewEventScope> CREATOR = new GroupNewEventScopeCreator();
    }

    private final int titleRes;

    public final int getTitleRes() {
        return titleRes;
    }

    private final boolean allowPublic;

    public final boolean isAllowPublic() {
        return allowPublic;
    }

    private final Integer tooltipRes;

    public final Integer getTooltipRes() {
        return tooltipRes;
    }

    private final Long groupId;

    public Long getGroupId() {
        return groupId;
    }

    private final List<Long> selectedUserIds;

    public List<Long> getSelectedUserIds() {
        return selectedUserIds;
    }

    /**
     * Every other constructor ends here, and the fields are set once and never changed afterward.
     */
    private NewMessageScope(int titleRes, boolean allowPublic, Integer tooltipRes, Long groupId, List<Long> selectedUserIds) {
        this.titleRes = titleRes;
        this.allowPublic = allowPublic;
        this.tooltipRes = tooltipRes;
        this.groupId = groupId;
        this.selectedUserIds = selectedUserIds;
    }

    // Applies Kotlin default arguments for every parameter whose bit is set in the mask.
    public NewMessageScope(int titleRes, boolean allowPublic, Integer tooltipRes, Long groupId, List selectedUserIds, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 would belong to titleRes, which has no default, so it is ignored. For example,
        // mask 8 only replaces the group id with null.
        this(titleRes, (mask & 2) != 0 ? true : allowPublic, (mask & 4) != 0 ? null : tooltipRes, (mask & 8) != 0 ? null : groupId, (mask & 16) != 0 ? CollectionsKt.emptyList() : selectedUserIds, null);
    }

    public NewMessageScope(int titleRes, boolean allowPublic, Integer tooltipRes, Long groupId, List selectedUserIds, DefaultConstructorMarker defaultConstructorMarker) {
        // Overload for callers that pass every value explicitly; no defaults are applied.
        this(titleRes, allowPublic, tooltipRes, groupId, selectedUserIds);
    }
}
