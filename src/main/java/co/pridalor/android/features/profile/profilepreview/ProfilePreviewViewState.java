/*
 * Holds one immutable snapshot of what the profile-preview screen shows: the friend being viewed,
 * the common-groups and mutual-friends sub-states, loading and current-user flags, two role
 * values, join date, error and group id. New snapshots are derived with copy or copy$default,
 * where a bit mask picks which fields keep their old values. Two ready-made snapshots,
 * LOADING_STATE and ERROR_STATE, are built once in the static block and exposed through Companion.
 * Every field takes part in equals and hashCode, so changing any field yields an unequal state.
 */
package co.pridalor.android.features.profile.profilepreview;

import co.pridalor.android.features.profile.GroupsState;

import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.user.Friend;

import java.util.Date;

import friends.state.MutualFriendsState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfilePreviewViewState {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public static final int $stable;
    @Nullable
    private final Friend friend;
    @NotNull
    private final GroupsState commonGroupsState;
    @NotNull
    private final MutualFriendsState mutualFriendsState;
    private final boolean loading;
    private final boolean isCurrentUser;
    @NotNull
    private final UserRoleType role;
    @NotNull
    private final UserRoleType currentUserRoleType;
    @Nullable
    private final Date joinedDate;
    @Nullable
    private final Throwable error;
    @Nullable
    private final Long groupId;
    /**
     * Shared instances, created once in the static block below. Because the state is immutable,
     * they can be reused without being copied.
     */
    public static final ProfilePreviewViewState LOADING_STATE;
    public static final ProfilePreviewViewState ERROR_STATE;

    static {
        $stable = 8;
        GroupsState.Companion groupsStateCompanion = GroupsState.Companion;
        MutualFriendsState.Companion mutualFriendsStateCompanion = MutualFriendsState.Companion;
        // Mask 1008 sets bits 16 through 512, so isCurrentUser becomes false, both roles become
        // UserRoleType.NONE, and joinedDate, error and groupId become null, while loading stays
        // true as passed. The null roles passed here are replaced before the non-null checks run.
        LOADING_STATE = new ProfilePreviewViewState((Friend)null, groupsStateCompanion.empty(), mutualFriendsStateCompanion.getEMPTY(), true, false, (UserRoleType)null, (UserRoleType)null, (Date)null, (Throwable)null, (Long)null, 1008, (DefaultConstructorMarker)null);
        groupsStateCompanion = GroupsState.Companion;
        mutualFriendsStateCompanion = MutualFriendsState.Companion;
        // Mask 760 is 8+16+32+64+128+512, so loading is false and the other defaulted fields match
        // LOADING_STATE. Bit 256 is clear, so the fresh Throwable survives and this state carries
        // a non-null error.
        ERROR_STATE = new ProfilePreviewViewState((Friend)null, groupsStateCompanion.empty(), mutualFriendsStateCompanion.getEMPTY(), false, false, (UserRoleType)null, (UserRoleType)null, (Date)null, new Throwable(), (Long)null, 760, (DefaultConstructorMarker)null);
    }

    public ProfilePreviewViewState(@Nullable Friend friend, @NotNull GroupsState commonGroupsState, @NotNull MutualFriendsState mutualFriendsState, boolean loading, boolean isCurrentUser, @NotNull UserRoleType role, @NotNull UserRoleType currentUserRoleType, @Nullable Date joinedDate, @Nullable Throwable error, @Nullable Long groupId) {
        super();
        // Only the four non-null reference fields are checked; friend, joinedDate, error and
        // groupId may be null.
        Intrinsics.checkNotNullParameter(commonGroupsState, "commonGroupsState");
        Intrinsics.checkNotNullParameter(mutualFriendsState, "mutualFriendsState");
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(currentUserRoleType, "currentUserRoleType");

        this.friend = friend;
        this.commonGroupsState = commonGroupsState;
        this.mutualFriendsState = mutualFriendsState;
        this.loading = loading;
        this.isCurrentUser = isCurrentUser;
        this.role = role;
        this.currentUserRoleType = currentUserRoleType;
        this.joinedDate = joinedDate;
        this.error = error;
        this.groupId = groupId;
    }

    // Arguments whose bit is set in mask take their default values.
    public ProfilePreviewViewState(Friend friend, GroupsState commonGroupsState, MutualFriendsState mutualFriendsState, boolean loading, boolean isCurrentUser, UserRoleType role, UserRoleType currentUserRoleType, Date joinedDate, Throwable error, Long groupId, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 4 have no default here, so friend and both sub-states are always taken as
        // passed. Because defaults replace the role arguments, callers may pass null for them as
        // long as bits 32 and 64 are set.
        this(friend, commonGroupsState, mutualFriendsState, (mask & 8) != 0 ? false : loading, (mask & 16) != 0 ? false : isCurrentUser, (mask & 32) != 0 ? UserRoleType.NONE : role, (mask & 64) != 0 ? UserRoleType.NONE : currentUserRoleType, (mask & 128) != 0 ? null : joinedDate, (mask & 256) != 0 ? null : error, (mask & 512) != 0 ? null : groupId);
    }

    @Nullable
    public final Friend getFriend() {
        return this.friend;
    }

    @NotNull
    public final GroupsState getCommonGroupsState() {
        return this.commonGroupsState;
    }

    @NotNull
    public final MutualFriendsState getMutualFriendsState() {
        return this.mutualFriendsState;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final boolean isCurrentUser() {
        return this.isCurrentUser;
    }

    @NotNull
    public final UserRoleType getRole() {
        return this.role;
    }

    @NotNull
    public final UserRoleType getCurrentUserRoleType() {
        return this.currentUserRoleType;
    }

    @Nullable
    public final Date getJoinedDate() {
        return this.joinedDate;
    }

    @Nullable
    public final Long getGroupId() {
        return this.groupId;
    }

    @NotNull
    public final ProfilePreviewViewState copy(@Nullable Friend friend, @NotNull GroupsState commonGroupsState, @NotNull MutualFriendsState mutualFriendsState, boolean loading, boolean isCurrentUser, @NotNull UserRoleType role, @NotNull UserRoleType currentUserRoleType, @Nullable Date joinedDate, @Nullable Throwable error, @Nullable Long groupId) {
        Intrinsics.checkNotNullParameter(commonGroupsState, "commonGroupsState");
        Intrinsics.checkNotNullParameter(mutualFriendsState, "mutualFriendsState");
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(currentUserRoleType, "currentUserRoleType");
        // Always builds a new instance and never changes this one. The receiver's own fields are
        // not read, so every field must be supplied.
        return new ProfilePreviewViewState(friend, commonGroupsState, mutualFriendsState, loading, isCurrentUser, role, currentUserRoleType, joinedDate, error, groupId);
    }

    // Arguments whose bit is set in mask keep the value of state.
    public static ProfilePreviewViewState copy$default(ProfilePreviewViewState state, Friend friend, GroupsState commonGroupsState, MutualFriendsState mutualFriendsState, boolean loading, boolean isCurrentUser, UserRoleType role, UserRoleType currentUserRoleType, Date joinedDate, Throwable error, Long groupId, int mask, Object marker) {
        // Bits 1, 2, 4 up to 512 stand for the ten fields in parameter order, friend first. For
        // example, mask 1022 sets every bit except 1, so the copy keeps all of state's fields and
        // only swaps the friend.
        if ((mask & 1) != 0) {
            friend = state.friend;
        }

        if ((mask & 2) != 0) {
            commonGroupsState = state.commonGroupsState;
        }

        if ((mask & 4) != 0) {
            mutualFriendsState = state.mutualFriendsState;
        }

        if ((mask & 8) != 0) {
            loading = state.loading;
        }

        if ((mask & 16) != 0) {
            isCurrentUser = state.isCurrentUser;
        }

        if ((mask & 32) != 0) {
            role = state.role;
        }

        if ((mask & 64) != 0) {
            currentUserRoleType = state.currentUserRoleType;
        }

        if ((mask & 128) != 0) {
            joinedDate = state.joinedDate;
        }

        if ((mask & 256) != 0) {
            error = state.error;
        }

        if ((mask & 512) != 0) {
            groupId = state.groupId;
        }

        // The merged arguments still pass through copy, so a null commonGroupsState,
        // mutualFriendsState or role whose bit was not set fails its non-null check there.
        return state.copy(friend, commonGroupsState, mutualFriendsState, loading, isCurrentUser, role, currentUserRoleType, joinedDate, error, groupId);
    }

    @NotNull
    public String toString() {
        return "ProfilePreviewViewState(friend=" + this.friend + ", commonGroupsState=" + this.commonGroupsState + ", mutualFriendsState=" + this.mutualFriendsState + ", loading=" + this.loading + ", isCurrentUser=" + this.isCurrentUser + ", role=" + this.role + ", currentUserRoleType=" + this.currentUserRoleType + ", joinedDate=" + this.joinedDate + ", error=" + this.error + ", groupId=" + this.groupId + ")";
    }

    public int hashCode() {
        int result = this.friend == null ? 0 : this.friend.hashCode();
        // The usual 31-multiplier fold in field order, with nulls counting as 0 and booleans as 1
        // or 0. It uses the same fields as equals, so equal states hash alike.
        result = ((result * 31 + this.commonGroupsState.hashCode()) * 31 + this.mutualFriendsState.hashCode()) * 31;
        result = (result + (this.loading ? 1 : 0)) * 31;
        result = (((result + (this.isCurrentUser ? 1 : 0)) * 31 + this.role.hashCode()) * 31 + this.currentUserRoleType.hashCode()) * 31;
        result = (result + (this.joinedDate == null ? 0 : this.joinedDate.hashCode())) * 31;
        result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
        return result + (this.groupId == null ? 0 : this.groupId.hashCode());
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfilePreviewViewState)) {
            return false;
        }
        ProfilePreviewViewState that = (ProfilePreviewViewState) other;
        if (!Intrinsics.areEqual(this.friend, that.friend)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commonGroupsState, that.commonGroupsState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mutualFriendsState, that.mutualFriendsState)) {
            return false;
        }
        if (this.loading != that.loading) {
            return false;
        }
        if (this.isCurrentUser != that.isCurrentUser) {
            return false;
        }
        if (this.role != that.role) {
            return false;
        }
        if (this.currentUserRoleType != that.currentUserRoleType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.joinedDate, that.joinedDate)) {
            return false;
        }
        // Throwable itself does not override equals, so two states carrying different Throwable
        // instances differ even when every other field matches.
        if (!Intrinsics.areEqual(this.error, that.error)) {
            return false;
        }
        return Intrinsics.areEqual(this.groupId, that.groupId);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the shared instance, not a copy, so changes must be derived through copy rather
         * than expected on a fresh object.
         */
        @NotNull
        public final ProfilePreviewViewState getLoadingState() {
            return ProfilePreviewViewState.LOADING_STATE;
        }

        @NotNull
        public final ProfilePreviewViewState getErrorState() {
            return ProfilePreviewViewState.ERROR_STATE;
        }

        /**
         * Public entry that delegates to the private constructor; the static Companion field is
         * created through it with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
