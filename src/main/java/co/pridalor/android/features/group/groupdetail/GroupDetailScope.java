/*
 * Describes what a group-detail screen is opened for, as a set of Parcelable value types that can
 * be passed between Android components and rebuilt from a Parcel. Each nested subclass holds its
 * own identifiers plus a ViewMode, and exposes a common entity id through getEntityId, so callers
 * can read it without knowing the subclass. Each subclass writes its fields to the Parcel in a
 * fixed order, and its Creator reads them back in that same order, so the two must change
 * together. Enums travel as their name() strings and are rebuilt with valueOf.
 */
package co.pridalor.android.features.group.groupdetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.group.JoinStatus;
import com.pridalor.core.model.user.current.Organization;
import com.pridalor.uimodel.ViewMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The base keeps the ViewMode passed up by the subclass constructor. Every subclass except
 * ExploreScope also keeps its own copy and overrides getViewMode to return it.
 */
public abstract class GroupDetailScope implements Parcelable {
    private final ViewMode viewMode;

    private GroupDetailScope(ViewMode viewMode) {
        this.viewMode = viewMode;
    }

    /**
     * Every nested subclass calls this constructor with a null marker. The marker is ignored, and
     * only the ViewMode is passed on to the private constructor.
     */
    public GroupDetailScope(ViewMode viewMode, DefaultConstructorMarker marker) {
        this(viewMode);
    }

    /**
     * The relevant entity id, e.g. groupId or directMessageId.
     */
    public Long getEntityId() {
        // Stays null unless a subclass overrides it. CreationScope does not override it, so it
        // reports no entity id.
        return null;
    }

    public ViewMode getViewMode() {
        return viewMode;
    }

    /**
     * Scope for opening a known group by numeric id and key string, with an Organization. groupKey
     * and organization may be null, since hashCode maps a null to 0. viewMode must be non-null,
     * because hashCode and writeToParcel call methods on it.
     */
    public static final class GroupScope extends GroupDetailScope {
        private long groupId;
        private final String groupKey;
        private final boolean onboarding;
        private final Organization organization;
        private final ViewMode viewMode;
        public static final android.os.Parcelable.Creator<GroupScope> CREATOR = new GroupScopeCreator();

        public GroupScope(long groupId, String groupKey, boolean onboarding, Organization organization, ViewMode viewMode) {
            super(viewMode, null);
            this.groupId = groupId;
            this.groupKey = groupKey;
            this.onboarding = onboarding;
            this.organization = organization;
            this.viewMode = viewMode;
        }

        @Override // co.pridalor.android.features.group.groupdetail.GroupDetailScope
        public Long getEntityId() {
            // The primitive id is boxed automatically, so this override never returns null.
            return this.groupId;
        }

        @Override // co.pridalor.android.features.group.groupdetail.GroupDetailScope
        public ViewMode getViewMode() {
            return this.viewMode;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getGroupKey() {
            return this.groupKey;
        }

        // True when the scope carries a positive group id.
        public final boolean isOnboarding() {
            return this.groupId > 0;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GroupScope)) {
                return false;
            }
            GroupScope groupScope = (GroupScope) obj;
            // The key and organization use null-safe equality, while the ViewMode enum is compared
            // by identity.
            return this.groupId == groupScope.groupId && Intrinsics.areEqual(this.groupKey, groupScope.groupKey) && this.onboarding == groupScope.onboarding && Intrinsics.areEqual(this.organization, groupScope.organization) && this.viewMode == groupScope.viewMode;
        }

        public int hashCode() {
            long groupId = this.groupId;
            // Folds the 64-bit id into 32 bits by XOR of its high and low halves, then adds each
            // later field and multiplies by 31. For groupId 5, a null key and onboarding true:
            // 5*31=155, then (155+0)*31=4805, then (4805+1)*31=148986, before organization and
            // viewMode are added.
            int result = ((int) (groupId ^ (groupId >>> 32))) * 31;
            String groupKey = this.groupKey;
            result = (result + (groupKey == null ? 0 : groupKey.hashCode())) * 31;
            int onboarding = this.onboarding ? 1 : 0;
            result = (result + onboarding) * 31;
            Organization organization = this.organization;
            return ((result + (organization != null ? organization.hashCode() : 0)) * 31) + this.viewMode.hashCode();
        }

        public String toString() {
            return "GroupScope(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ", isOnboarding=" + this.onboarding + ", organization=" + this.organization + ", viewMode=" + this.viewMode + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // The write order is id, key, onboarding flag as 0 or 1, organization, then viewMode
            // name. It must match the reads in GroupScopeCreator.createFromParcel.
            parcel.writeLong(this.groupId);
            parcel.writeString(this.groupKey);
            parcel.writeInt(this.onboarding ? 1 : 0);
            // Parcel.writeParcelable accepts null, and readParcelable then returns null, so a
            // missing organization survives the round trip.
            parcel.writeParcelable(this.organization, i);
            parcel.writeString(this.viewMode.name());
        }

        public static final class GroupScopeCreator implements android.os.Parcelable.Creator<GroupScope> {
            @Override // android.os.Parcelable.Creator
            public final GroupScope createFromParcel(Parcel parcel) {
                // Java evaluates the arguments left to right, which gives the same order as
                // writeToParcel. Any nonzero int becomes true. The Organization class is resolved
                // through this class's loader. ViewMode.valueOf throws IllegalArgumentException
                // for a name that is not in the enum.
                return new GroupScope(parcel.readLong(), parcel.readString(), parcel.readInt() != 0, (Organization) parcel.readParcelable(GroupScope.class.getClassLoader()), ViewMode.valueOf(parcel.readString()));
            }

            @Override // android.os.Parcelable.Creator
            public final GroupScope[] newArray(int i) {
                return new GroupScope[i];
            }
        }
    }

    /**
     * Scope for a direct-message conversation, carrying only its id and a ViewMode.
     */
    public static final class DirectMessageScope extends GroupDetailScope {
        private final long directMessageId;
        private final ViewMode viewMode;
        public static final android.os.Parcelable.Creator<DirectMessageScope> CREATOR = new DirectMessageScopeCreator();

        public DirectMessageScope(long directMessageId, ViewMode viewMode) {
            super(viewMode, null);
            this.directMessageId = directMessageId;
            this.viewMode = viewMode;
        }

        @Override // co.pridalor.android.features.group.groupdetail.GroupDetailScope
        public Long getEntityId() {
            return Long.valueOf(this.directMessageId);
        }

        @Override // co.pridalor.android.features.group.groupdetail.GroupDetailScope
        public ViewMode getViewMode() {
            return this.viewMode;
        }

        public final long getDirectMessageId() {
            return this.directMessageId;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DirectMessageScope)) {
                return false;
            }
            DirectMessageScope directMessageScope = (DirectMessageScope) obj;
            // Both fields are primitives or enums, so plain == is enough for equality.
            return this.directMessageId == directMessageScope.directMessageId && this.viewMode == directMessageScope.viewMode;
        }

        public int hashCode() {
            // Long.hashCode folds the id the same way GroupScope does by hand. For example, id 7
            // with a view-mode hash h gives 7*31+h = 217+h.
            return (Long.hashCode(this.directMessageId) * 31) + this.viewMode.hashCode();
        }

        public String toString() {
            return "DirectMessageScope(directMessageId=" + this.directMessageId + ", viewMode=" + this.viewMode + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // The id is written first, then the view-mode name, matching the read order in
            // createFromParcel.
            parcel.writeLong(this.directMessageId);
            parcel.writeString(this.viewMode.name());
        }

        public static final class DirectMessageScopeCreator implements android.os.Parcelable.Creator<DirectMessageScope> {
            @Override // android.os.Parcelable.Creator
            public final DirectMessageScope createFromParcel(Parcel parcel) {
                // A view-mode string that is not an enum name makes valueOf throw
                // IllegalArgumentException, and a null string makes it throw NullPointerException.
                return new DirectMessageScope(parcel.readLong(), ViewMode.valueOf(parcel.readString()));
            }

            @Override // android.os.Parcelable.Creator
            public final DirectMessageScope[] newArray(int i) {
                return new DirectMessageScope[i];
            }
        }
    }

    /**
     * Scope for a group found while exploring, fixed to ViewMode.DETAIL. getViewMode is not
     * overridden, so the base field supplies DETAIL. The view mode is neither compared nor
     * parcelled, and it is restored through the constructor.
     */
    public static final class ExploreScope extends GroupDetailScope {
        private final long groupId;
        private final JoinStatus joinStatus;
        public static final android.os.Parcelable.Creator<ExploreScope> CREATOR = new ExploreScopeCreator();

        public ExploreScope(long groupId, JoinStatus joinStatus) {
            super(ViewMode.DETAIL, null);
            this.groupId = groupId;
            this.joinStatus = joinStatus;
        }

        @Override // co.pridalor.android.features.group.groupdetail.GroupDetailScope
        public Long getEntityId() {
            return Long.valueOf(this.groupId);
        }

        public final JoinStatus getJoinStatus() {
            return this.joinStatus;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ExploreScope)) {
                return false;
            }
            ExploreScope exploreScope = (ExploreScope) obj;
            // joinStatus is an enum, so identity comparison matches equals.
            return this.groupId == exploreScope.groupId && this.joinStatus == exploreScope.joinStatus;
        }

        public int hashCode() {
            // joinStatus must be non-null, because hashCode and writeToParcel both call methods on
            // it.
            return (Long.hashCode(this.groupId) * 31) + this.joinStatus.hashCode();
        }

        public String toString() {
            return "ExploreScope(groupId=" + this.groupId + ", joinStatus=" + this.joinStatus + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(this.groupId);
            // The join status travels by enum name and is rebuilt with JoinStatus.valueOf in the
            // Creator.
            parcel.writeString(this.joinStatus.name());
        }

        public static final class ExploreScopeCreator implements android.os.Parcelable.Creator<ExploreScope> {
            @Override // android.os.Parcelable.Creator
            public final ExploreScope createFromParcel(Parcel parcel) {
                // The read order is id then join-status name, mirroring writeToParcel.
                return new ExploreScope(parcel.readLong(), JoinStatus.valueOf(parcel.readString()));
            }

            @Override // android.os.Parcelable.Creator
            public final ExploreScope[] newArray(int i) {
                return new ExploreScope[i];
            }
        }
    }

    /**
     * Scope for a suggested group, recording whether it was reached from a notification. Its
     * entity id is the suggested group id.
     */
    public static final class SuggestedScope extends GroupDetailScope {
        private final boolean suggestedFromNotif;
        private final long suggestedGroupId;
        private final ViewMode viewMode;
        public static final android.os.Parcelable.Creator<SuggestedScope> CREATOR = new SuggestedScopeCreator();

        public SuggestedScope(long suggestedGroupId, boolean suggestedFromNotif, ViewMode viewMode) {
            super(viewMode, null);
            this.suggestedGroupId = suggestedGroupId;
            this.suggestedFromNotif = suggestedFromNotif;
            this.viewMode = viewMode;
        }

        @Override // co.pridalor.android.features.group.groupdetail.GroupDetailScope
        public Long getEntityId() {
            return Long.valueOf(this.suggestedGroupId);
        }

        @Override // co.pridalor.android.features.group.groupdetail.GroupDetailScope
        public ViewMode getViewMode() {
            return this.viewMode;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuggestedScope)) {
                return false;
            }
            SuggestedScope suggestedScope = (SuggestedScope) obj;
            return this.suggestedGroupId == suggestedScope.suggestedGroupId && this.suggestedFromNotif == suggestedScope.suggestedFromNotif && this.viewMode == suggestedScope.viewMode;
        }

        public int hashCode() {
            int hashCode = Long.hashCode(this.suggestedGroupId);
            int suggestedFromNotif = this.suggestedFromNotif ? 1 : 0;
            // Each field is added and then multiplied by 31. For id 3 and a true flag: (3*31+1)*31
            // = 94*31 = 2914, and the view-mode hash is added to that.
            return (((hashCode * 31) + suggestedFromNotif) * 31) + this.viewMode.hashCode();
        }

        public String toString() {
            return "SuggestedScope(suggestedGroupId=" + this.suggestedGroupId + ", isSuggestedFromNotif=" + this.suggestedFromNotif + ", viewMode=" + this.viewMode + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeLong(this.suggestedGroupId);
            // The boolean is stored as 0 or 1, because Parcel here is written with writeInt. The
            // Creator treats any nonzero value as true.
            parcel.writeInt(this.suggestedFromNotif ? 1 : 0);
            parcel.writeString(this.viewMode.name());
        }

        public static final class SuggestedScopeCreator implements android.os.Parcelable.Creator<SuggestedScope> {
            @Override // android.os.Parcelable.Creator
            public final SuggestedScope createFromParcel(Parcel parcel) {
                // The reads follow the write order: id, flag, then view-mode name.
                return new SuggestedScope(parcel.readLong(), parcel.readInt() != 0, ViewMode.valueOf(parcel.readString()));
            }

            @Override // android.os.Parcelable.Creator
            public final SuggestedScope[] newArray(int i) {
                return new SuggestedScope[i];
            }
        }
    }

    /**
     * Scope with no entity, holding only a ViewMode. getEntityId keeps the base null, and two
     * instances are equal exactly when their view modes match.
     */
    public static final class CreationScope extends GroupDetailScope {
        private final ViewMode viewMode;
        public static final android.os.Parcelable.Creator<CreationScope> CREATOR = new CreationScopeCreator();

        public CreationScope(ViewMode viewMode) {
            super(viewMode, null);
            this.viewMode = viewMode;
        }

        @Override // co.pridalor.android.features.group.groupdetail.GroupDetailScope
        public ViewMode getViewMode() {
            return this.viewMode;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // The instanceof check also rejects null before the cast.
            return (obj instanceof CreationScope) && this.viewMode == ((CreationScope) obj).viewMode;
        }

        public int hashCode() {
            // The hash is the view mode's alone, which agrees with equals comparing only that
            // field.
            return this.viewMode.hashCode();
        }

        public String toString() {
            return "CreationScope(viewMode=" + this.viewMode + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // The view-mode name is the only data in the Parcel, and the Creator reads back that
            // single string.
            parcel.writeString(this.viewMode.name());
        }

        public static final class CreationScopeCreator implements android.os.Parcelable.Creator<CreationScope> {
            @Override // android.os.Parcelable.Creator
            public final CreationScope createFromParcel(Parcel parcel) {
                return new CreationScope(ViewMode.valueOf(parcel.readString()));
            }

            @Override // android.os.Parcelable.Creator
            public final CreationScope[] newArray(int i) {
                return new CreationScope[i];
            }
        }
    }
}
