/*
 * Describes, as a closed set of Parcelable variants, the context in which user options are opened
 * for one FriendItem: a people-list contact or user, a suggested user, a group, a member detail or
 * a profile. Every variant holds the FriendItem, which the abstract base also stores, and each
 * variant overrides getFriendItem to return its own field. Each variant writes its fields to a
 * Parcel in a fixed order, and its CREATOR reads them back in that same order, so the two must
 * always change together. Equality, hashing and toString are value-based over all fields of a
 * variant.
 */
package co.pridalor.android.features.options.user;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import co.pridalor.android.permission.domain.entities.PermissionState;

import com.pridalor.core.model.items.FriendItem;
import com.pridalor.ui.extentions.RenderScope;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only the nested classes below can extend this type because its real constructor is private, so
 * callers can switch over a known, fixed set of variants.
 */
public abstract class UserOptionsScope implements Parcelable {

    /**
     * Base copy of the item, set once through the private constructor; each variant keeps its own
     * field too and its getter returns that one.
     */
    @NotNull
    private final FriendItem friendItem;

    /**
     * Shared by all variants, none of which overrides it; 0 means no variant's parcel carries file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Options context for a person on a list, carrying the list id, whether the viewer owns the
     * list, whether it was reached from an event, and an optional permission state.
     */
    public static final class PeopleListContact extends UserOptionsScope {

        @NotNull
        private final FriendItem friendItem;
        private final boolean isOwnerOfList;
        private final boolean isFromEvent;
        private final long listId;
        /**
         * May be null; equals, hashCode and the parcel code all accept a null value here.
         */
        private final PermissionState permission;

        public PeopleListContact(@NotNull FriendItem friendItem,
                                 boolean isOwnerOfList,
                                 boolean isFromEvent,
                                 long listId,
                                 PermissionState permission) {
            // Java requires the super call first, so the base stores the item before the null
            // check below runs; a null item still fails construction before this object is usable.
            super(friendItem, null);
            Intrinsics.checkNotNullParameter(friendItem, "friendItem");
            this.friendItem = friendItem;
            this.isOwnerOfList = isOwnerOfList;
            this.isFromEvent = isFromEvent;
            this.listId = listId;
            this.permission = permission;
        }

        /**
         * Default-argument form: when bit 16 of the mask is set (the fifth parameter), the
         * permission passed in is ignored and replaced by null; the marker argument is not used.
         */
        public /* synthetic */ PeopleListContact(FriendItem friendItem, boolean z, boolean z1, long j, PermissionState permissionState, int i, DefaultConstructorMarker defaultConstructorMarker) {
            this(friendItem, z, z1, j, (i & 16) != 0 ? null : permissionState);
        }

        @Override
        public FriendItem getFriendItem() {
            return friendItem;
        }

        public final boolean isOwnerOfList() {
            return isOwnerOfList;
        }

        public final boolean isFromEvent() {
            return isFromEvent;
        }

        public final long getListId() {
            return listId;
        }

        public final PermissionState getPermission() {
            return permission;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // The exact-type check means a PeopleListUser with identical fields never equals this
            // variant.
            if (!(other instanceof PeopleListContact)) return false;

            PeopleListContact that = (PeopleListContact) other;

            if (!Intrinsics.areEqual(this.friendItem, that.friendItem)) return false;
            if (this.isOwnerOfList != that.isOwnerOfList) return false;
            if (this.isFromEvent != that.isFromEvent) return false;
            if (this.listId != that.listId) return false;
            // areEqual treats two null permissions as equal, so a pair that both default to null
            // still compares equal.
            if (!Intrinsics.areEqual(this.permission, that.permission)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Standard 31-multiplier fold over the fields in declaration order; for example, an
            // item hash of 0, owner true, event false, list id 0 and null permission gives 1, then
            // 31, then 961, then 29791.
            int result = this.friendItem.hashCode();
            result = 31 * result + (this.isOwnerOfList ? 1 : 0);
            result = 31 * result + (this.isFromEvent ? 1 : 0);
            // Long.hashCode folds the high and low 32 bits together with XOR, so large list ids
            // still affect the result.
            result = 31 * result + Long.hashCode(this.listId);
            result = 31 * result + (permission != null ? permission.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "PeopleListContact(friendItem=" + friendItem + ", isOwnerOfList=" + isOwnerOfList + ", isFromEvent=" + isFromEvent + ", listId=" + listId + ", permission=" + permission + ")";
        }

        /**
         * Write order is item, owner flag, event flag, list id, permission; booleans go out as int
         * 1 or 0 because the fields are written with writeInt.
         */
        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(friendItem, flags);
            out.writeInt(isOwnerOfList ? 1 : 0);
            out.writeInt(isFromEvent ? 1 : 0);
            out.writeLong(listId);
            out.writeParcelable(permission, flags);
        }

        public static final Creator<PeopleListContact> CREATOR = new Creator<>() {
            public final PeopleListContact createFromParcel(@NonNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads back in the exact write order, treating any nonzero int as true; if the
                // parcel yields a null item, the constructor's not-null check rejects it and the
                // object is never created.
                return new PeopleListContact((FriendItem) parcel.readParcelable(PeopleListContact.class.getClassLoader()),
                        parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readLong(), (PermissionState) parcel.readParcelable(PeopleListContact.class.getClassLoader()));
            }

            // Used by the Parcelable framework when it needs a typed array of this variant.
            public final PeopleListContact[] newArray(int size) {
                return new PeopleListContact[size];
            }
        };
    }

    /**
     * Same fields, parcel layout and hashing as PeopleListContact, but a separate type, so the two
     * never compare equal even when every field matches.
     */
    public static final class PeopleListUser extends UserOptionsScope {

        @NotNull
        private final FriendItem friendItem;
        private final boolean isOwnerOfList;
        private final boolean isFromEvent;
        private final long listId;
        private final PermissionState permission;

        public PeopleListUser(@NotNull FriendItem friendItem,
                              boolean isOwnerOfList,
                              boolean isFromEvent,
                              long listId,
                              PermissionState permission) {
            super(friendItem, null);
            Intrinsics.checkNotNullParameter(friendItem, "friendItem");
            this.friendItem = friendItem;
            this.isOwnerOfList = isOwnerOfList;
            this.isFromEvent = isFromEvent;
            this.listId = listId;
            this.permission = permission;
        }

        public /* synthetic */ PeopleListUser(FriendItem friendItem, boolean z, boolean z1, long j, PermissionState permissionState, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bit 16 of the mask selects the null default for permission, as in the contact
            // variant.
            this(friendItem, z, z1, j, (i & 16) != 0 ? null : permissionState);
        }

        @Override
        public FriendItem getFriendItem() {
            return friendItem;
        }

        public final boolean isOwnerOfList() {
            return isOwnerOfList;
        }

        public final boolean isFromEvent() {
            return isFromEvent;
        }

        public final long getListId() {
            return listId;
        }

        public final PermissionState getPermission() {
            return permission;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Rejects every other variant, including PeopleListContact.
            if (!(other instanceof PeopleListUser)) return false;

            PeopleListUser that = (PeopleListUser) other;

            if (!Intrinsics.areEqual(this.friendItem, that.friendItem)) return false;
            if (this.isOwnerOfList != that.isOwnerOfList) return false;
            if (this.isFromEvent != that.isFromEvent) return false;
            if (this.listId != that.listId) return false;
            if (!Intrinsics.areEqual(this.permission, that.permission)) return false;
            return true;
        }

        public int hashCode() {
            // Same fold as the contact variant, so a user and a contact with equal fields share a
            // hash code while remaining unequal.
            int result = this.friendItem.hashCode();
            result = 31 * result + (this.isOwnerOfList ? 1 : 0);
            result = 31 * result + (this.isFromEvent ? 1 : 0);
            result = 31 * result + Long.hashCode(this.listId);
            result = 31 * result + (permission != null ? permission.hashCode() : 0);

            return result;
        }

        public String toString() {
            return "PeopleListUser(friendItem=" + friendItem + ", isOwnerOfList=" + isOwnerOfList + ", isFromEvent=" + isFromEvent + ", listId=" + listId + ", permission=" + permission + ")";
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(friendItem, flags);
            out.writeInt(isOwnerOfList ? 1 : 0);
            out.writeInt(isFromEvent ? 1 : 0);
            out.writeLong(listId);
            out.writeParcelable(permission, flags);
        }

        public static final Creator<PeopleListUser> CREATOR = new Creator<>() {
            public final PeopleListUser createFromParcel(@NonNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Class loader of this class resolves the parcelable item and permission types; a
                // null item read back fails the constructor's not-null check.
                return new PeopleListUser((FriendItem) parcel.readParcelable(PeopleListUser.class.getClassLoader()),
                        parcel.readInt() != 0, parcel.readInt() != 0,
                        parcel.readLong(), (PermissionState) parcel.readParcelable(PeopleListUser.class.getClassLoader()));

            }

            public final PeopleListUser[] newArray(int size) {
                return new PeopleListUser[size];
            }
        };
    }

    /**
     * Options context for a suggested user, with an optional render scope beside the item.
     */
    public static final class SuggestedUserScope extends UserOptionsScope {

        @NotNull
        private final FriendItem friendItem;
        private final RenderScope renderScope;

        public SuggestedUserScope(@NotNull FriendItem friendItem,
                                  RenderScope renderScope) {
            super(friendItem, null);
            Intrinsics.checkNotNullParameter(friendItem, "friendItem");
            this.friendItem = friendItem;
            this.renderScope = renderScope;
        }

        public /* synthetic */ SuggestedUserScope(FriendItem friendItem, RenderScope renderScope, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Here the mask bit is 2 because the render scope is the second parameter; when set,
            // the scope defaults to null.
            this(friendItem, (i & 2) != 0 ? null : renderScope);
        }

        @Override
        public FriendItem getFriendItem() {
            return friendItem;
        }

        public final RenderScope getRenderScope() {
            return renderScope;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SuggestedUserScope)) return false;

            SuggestedUserScope that = (SuggestedUserScope) other;

            if (!Intrinsics.areEqual(this.friendItem, that.friendItem)) return false;
            if (!Intrinsics.areEqual(this.renderScope, that.renderScope)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int result = this.friendItem.hashCode();
            // A null render scope contributes 0, so the hash is then 31 times the item hash.
            result = 31 * result + (renderScope != null ? renderScope.hashCode() : 0);

            return result;
        }

        @NotNull
        @Override
        public String toString() {
            return "SuggestedUserScope(friendItem=" + friendItem + ", renderScope=" + renderScope + ")";
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Item first, then render scope; a null render scope is handed to writeParcelable as
            // is, and CREATOR reads whatever that writes back.
            out.writeParcelable(friendItem, flags);
            out.writeParcelable(renderScope, flags);
        }

        public static final Creator<SuggestedUserScope> CREATOR = new Creator<>() {
            public final SuggestedUserScope createFromParcel(@NonNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads the item, then the scope, matching the write order above.
                return new SuggestedUserScope((FriendItem) parcel.readParcelable(SuggestedUserScope.class.getClassLoader()),
                        (RenderScope) parcel.readParcelable(SuggestedUserScope.class.getClassLoader()));
            }

            public final SuggestedUserScope[] newArray(int size) {
                return new SuggestedUserScope[size];
            }
        };
    }

    /**
     * Options context for a group, holding only the item.
     */
    public static final class GroupScope extends UserOptionsScope {

        @NotNull
        private final FriendItem friendItem;

        public GroupScope(@NotNull FriendItem friendItem) {
            super(friendItem, null);
            Intrinsics.checkNotNullParameter(friendItem, "friendItem");
            this.friendItem = friendItem;
        }

        @Override
        public FriendItem getFriendItem() {
            return friendItem;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof GroupScope)) return false;

            GroupScope that = (GroupScope) other;

            // Equality rests on the item alone, and only against another GroupScope.
            if (!Intrinsics.areEqual(this.friendItem, that.friendItem)) return false;

            return true;
        }

        public int hashCode() {
            // The hash is just the item hash, so this, MemberDetailScope and ProfileScope share a
            // hash for the same item while never being equal to each other.
            int result = this.friendItem.hashCode();

            return result;
        }

        @NotNull
        public String toString() {
            return "GroupScope(friendItem=" + friendItem + ")";
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // The parcel carries only the item, so the read in CREATOR takes one value.
            out.writeParcelable(friendItem, flags);
        }

        public static final Creator<GroupScope> CREATOR = new Creator<>() {
            public final GroupScope createFromParcel(@NonNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // A null item read back is rejected by the constructor's not-null check.
                return new GroupScope((FriendItem) parcel.readParcelable(GroupScope.class.getClassLoader()));
            }

            public final GroupScope[] newArray(int size) {
                return new GroupScope[size];
            }
        };
    }

    /**
     * Options context for a member detail, holding only the item; it has the same layout as
     * GroupScope and is told apart only by its type.
     */
    public static final class MemberDetailScope extends UserOptionsScope {

        @NotNull
        private final FriendItem friendItem;

        public MemberDetailScope(@NotNull FriendItem friendItem) {
            super(friendItem, null);
            Intrinsics.checkNotNullParameter(friendItem, "friendItem");
            this.friendItem = friendItem;
        }

        @Override
        public FriendItem getFriendItem() {
            return friendItem;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Matches only another MemberDetailScope, so an equal item inside a different variant
            // compares unequal.
            if (!(other instanceof MemberDetailScope)) return false;

            MemberDetailScope that = (MemberDetailScope) other;

            if (!Intrinsics.areEqual(this.friendItem, that.friendItem)) return false;

            return true;
        }

        public int hashCode() {
            int result = this.friendItem.hashCode();

            return result;
        }

        @NotNull
        public String toString() {
            return "MemberDetailScope(friendItem=" + friendItem + ")";
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(friendItem, flags);
        }

        public static final Creator<MemberDetailScope> CREATOR = new Creator<>() {
            // Rebuilds from the single item written by writeToParcel.
            public final MemberDetailScope createFromParcel(@NonNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new MemberDetailScope((FriendItem) parcel.readParcelable(MemberDetailScope.class.getClassLoader()));
            }

            public final MemberDetailScope[] newArray(int size) {
                return new MemberDetailScope[size];
            }
        };
    }

    /**
     * Options context for a profile, holding only the item, with the same single-field layout as
     * GroupScope.
     */
    public static final class ProfileScope extends UserOptionsScope {

        @NotNull
        private final FriendItem friendItem;

        public ProfileScope(@NotNull FriendItem friendItem) {
            super(friendItem, null);
            Intrinsics.checkNotNullParameter(friendItem, "friendItem");
            this.friendItem = friendItem;
        }

        @Override
        public FriendItem getFriendItem() {
            return friendItem;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            // Matches only another ProfileScope with an equal item.
            if (!(other instanceof ProfileScope)) return false;

            ProfileScope that = (ProfileScope) other;

            if (!Intrinsics.areEqual(this.friendItem, that.friendItem)) return false;

            return true;
        }

        public int hashCode() {
            int result = this.friendItem.hashCode();

            return result;
        }

        @NotNull
        public String toString() {
            return "ProfileScope(friendItem=" + friendItem + ")";
        }

        @Override
        public void writeToParcel(@NonNull Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeParcelable(friendItem, flags);
        }

        public static final Creator<ProfileScope> CREATOR = new Creator<>() {
            // Rebuilds from the single item written by writeToParcel.
            public final ProfileScope createFromParcel(@NonNull Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new ProfileScope((FriendItem) parcel.readParcelable(ProfileScope.class.getClassLoader()));
            }

            public final ProfileScope[] newArray(int size) {
                return new ProfileScope[size];
            }
        };
    }

    /**
     * Private, so only the nested variants can reach it, and only through the public two-argument
     * form below.
     */
    private UserOptionsScope(FriendItem friendItem) {
        this.friendItem = friendItem;
    }

    /**
     * Entry point used by every variant's super call; the marker argument is ignored, and the
     * variants all pass null.
     */
    public /* synthetic */ UserOptionsScope(FriendItem friendItem, DefaultConstructorMarker defaultConstructorMarker) {
        this(friendItem);
    }

    /**
     * Returns the base copy; all six variants override this to return their own field, which holds
     * the same item they passed up.
     */
    public FriendItem getFriendItem() {
        return friendItem;
    }


}
