/*
 * Holds one person's details within one group (two ids, two join dates, three lists and an
 * optional Friend) and carries them between Android components through a Parcel. writeToParcel and
 * Creator.createFromParcel must keep the same order: two longs, two serializable dates, three
 * count-prefixed lists, then the user. equals and hashCode use all eight fields. Because
 * mutualFriends, paidAndCommonGroups and user have setters, calling one changes the instance's
 * hash.
 */
package co.pridalor.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalor.core.model.user.Friend;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GroupMemberDetail implements Parcelable {
    public static final int MAX_DISPLAYED_MEMBERS = 8;
    public static final Companion MAX_DISPLAYED_MEMBERS_COMPANION = new Companion((DefaultConstructorMarker) null);
    /**
     * Android finds this static field by the name CREATOR when it rebuilds an instance from a
     * Parcel.
     */
    public static final Parcelable.Creator<GroupMemberDetail> CREATOR = new Creator();
    /**
     * groupId and userId are final and set only in the constructor; every other field can change.
     */
    private final long groupId;
    /**
     * Both dates may be null, since neither constructor checks them, and writeSerializable carries
     * a null through the parcel.
     */
    private Date joinedGroupDate;
    private Date joinedIRLDate;
    /**
     * The three lists are never null: the constructor and both list setters reject null, and
     * commonFollowing has no setter at all.
     */
    private List<Long> commonFollowing;
    private List<Friend> mutualFriends;
    private List<Long> paidAndCommonGroups;
    /**
     * May be null; setUser accepts null and the parcel stores a null marker for it.
     */
    private Friend user;
    private final long userId;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Null lists make checkNotNullParameter throw before any field is set. Lists are stored by
     * reference, so the caller's later changes to them show up here.
     */
    public GroupMemberDetail(long userId, long groupId, Date joinedIRLDate, Date joinedGroupDate, List<Long> commonFollowing, List<Friend> mutualFriends, List<Long> paidAndCommonGroups, Friend user) {
        Intrinsics.checkNotNullParameter(commonFollowing, "commonFollowing");
        Intrinsics.checkNotNullParameter(mutualFriends, "mutualFriends");
        Intrinsics.checkNotNullParameter(paidAndCommonGroups, "paidAndCommonGroups");
        this.userId = userId;
        this.groupId = groupId;
        this.joinedIRLDate = joinedIRLDate;
        this.joinedGroupDate = joinedGroupDate;
        this.commonFollowing = commonFollowing;
        this.mutualFriends = mutualFriends;
        this.paidAndCommonGroups = paidAndCommonGroups;
        this.user = user;
    }

    // Fills in defaults for the arguments whose bits are set in mask.
    public GroupMemberDetail(long userId, long groupId, Date joinedIRLDate, Date joinedGroupDate, List commonFollowing, List mutualFriends, List paidAndCommonGroups, Friend user, int mask, DefaultConstructorMarker marker) {
        // Bits 4 and 8 null the two dates, 16, 32 and 64 swap in CollectionsKt.emptyList() for the three lists, 128
        // nulls user. userId and groupId have no default, so bits 1 and 2 are ignored. Example:
        // mask 48 replaces commonFollowing and mutualFriends only.
        this(userId, groupId, (mask & 4) != 0 ? null : joinedIRLDate, (mask & 8) != 0 ? null : joinedGroupDate, (mask & 16) != 0 ? CollectionsKt.emptyList() : commonFollowing, (mask & 32) != 0 ? CollectionsKt.emptyList() : mutualFriends, (mask & 64) != 0 ? CollectionsKt.emptyList() : paidAndCommonGroups, (mask & 128) != 0 ? null : user);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupMemberDetail)) {
            return false;
        }
        GroupMemberDetail detail = (GroupMemberDetail) other;
        if (this.userId != detail.userId) {
            return false;
        }
        if (this.groupId != detail.groupId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinedIRLDate, detail.joinedIRLDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinedGroupDate, detail.joinedGroupDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonFollowing, detail.commonFollowing)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mutualFriends, detail.mutualFriends)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paidAndCommonGroups, detail.paidAndCommonGroups)) {
            return false;
        }
        return Intrinsics.areEqual(this.user, detail.user);
    }

    @Override
    public int hashCode() {
        // The fields are folded with the usual 31 multiplier in the same order equals uses. For
        // example, userId 1 and groupId 2 give (1*31+2)*31 = 1023 before the dates are added.
        int result = (Long.hashCode(this.userId) * 31 + Long.hashCode(this.groupId)) * 31;
        // Null dates and a null user count as 0, matching equals, which treats two nulls as equal.
        result = (result + (this.joinedIRLDate == null ? 0 : this.joinedIRLDate.hashCode())) * 31;
        result = ((((result + (this.joinedGroupDate == null ? 0 : this.joinedGroupDate.hashCode())) * 31 + this.commonFollowing.hashCode()) * 31 + this.mutualFriends.hashCode()) * 31 + this.paidAndCommonGroups.hashCode()) * 31;
        return result + (this.user != null ? this.user.hashCode() : 0);
    }

    public final Date getJoinedGroupDate() {
        return this.joinedGroupDate;
    }

    public final List<Friend> getMutualFriends() {
        return this.mutualFriends;
    }

    public final List<Long> getPaidAndCommonGroups() {
        return this.paidAndCommonGroups;
    }

    public final Friend getUser() {
        return this.user;
    }

    /**
     * Like the constructor, both list setters reject null, so the lists stay non-null for hashCode
     * and writeToParcel.
     */
    public final void setMutualFriends(List<Friend> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.mutualFriends = list;
    }

    public final void setPaidAndCommonGroups(List<Long> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.paidAndCommonGroups = list;
    }

    public final void setUser(Friend friend) {
        this.user = friend;
    }

    @Override
    public String toString() {
        // Prints every field, including the whole contents of each list.
        return "GroupMemberDetail(userId=" + this.userId + ", groupId=" + this.groupId + ", joinedIRLDate=" + this.joinedIRLDate + ", joinedGroupDate=" + this.joinedGroupDate + ", commonFollowing=" + this.commonFollowing + ", mutualFriends=" + this.mutualFriends + ", paidAndCommonGroups=" + this.paidAndCommonGroups + ", user=" + this.user + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The name "out" appears only in the exception message when the parcel is null.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeLong(this.userId);
        parcel.writeLong(this.groupId);
        parcel.writeSerializable(this.joinedIRLDate);
        parcel.writeSerializable(this.joinedGroupDate);
        List<Long> following = this.commonFollowing;
        // Each list is written as its size followed by its elements; createFromParcel reads that
        // size first to know how many elements follow.
        parcel.writeInt(following.size());
        for (Number id : following) {
            parcel.writeLong(id.longValue());
        }
        List<Friend> friends = this.mutualFriends;
        parcel.writeInt(friends.size());
        for (Friend friend : friends) {
            // writeParcelable also records each Friend's class name, so the reader needs a class
            // loader to resolve it.
            parcel.writeParcelable(friend, flags);
        }
        List<Long> groups = this.paidAndCommonGroups;
        parcel.writeInt(groups.size());
        for (Number id : groups) {
            parcel.writeLong(id.longValue());
        }
        // The user goes last; createFromParcel reads it after the third list.
        parcel.writeParcelable(this.user, flags);
    }

    /**
     * Rebuilds instances from a Parcel by reading the fields in exactly the order writeToParcel
     * wrote them; changing one side alone would misread every later field.
     */
    public static final class Creator implements Parcelable.Creator<GroupMemberDetail> {
        @Override
        public final GroupMemberDetail createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            long userId = parcel.readLong();
            long groupId = parcel.readLong();
            Date joinedIRLDate = (Date) parcel.readSerializable();
            Date joinedGroupDate = (Date) parcel.readSerializable();
            int followingCount = parcel.readInt();
            // The stored count sizes the list up front; a count of 0 gives an empty list and skips
            // the loop.
            ArrayList<Long> following = new ArrayList<>(followingCount);
            for (int index = 0; index != followingCount; index++) {
                following.add(Long.valueOf(parcel.readLong()));
            }
            int friendCount = parcel.readInt();
            ArrayList friends = new ArrayList<>(friendCount);
            for (int index = 0; index != friendCount; index++) {
                // GroupMemberDetail's class loader resolves the Friend class that writeParcelable
                // recorded.
                friends.add(parcel.readParcelable(GroupMemberDetail.class.getClassLoader()));
            }
            int groupCount = parcel.readInt();
            ArrayList<Long> groups = new ArrayList<>(groupCount);
            for (int index = 0; index != groupCount; index++) {
                groups.add(Long.valueOf(parcel.readLong()));
            }
            Friend user = (Friend) parcel.readParcelable(GroupMemberDetail.class.getClassLoader());
            // The rebuilt instance owns fresh ArrayLists, so changing them does not touch the
            // sender's lists.
            return new GroupMemberDetail(userId, groupId, joinedIRLDate, joinedGroupDate, following, friends, groups, user);
        }

        @Override
        public final GroupMemberDetail[] newArray(int size) {
            // Returns an array of the given size filled with nulls, as Parcelable.Creator
            // requires.
            return new GroupMemberDetail[size];
        }
    }
}
