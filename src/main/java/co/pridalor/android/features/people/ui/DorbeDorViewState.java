/*
 * Holds an immutable snapshot of the DorbeDor screen: the query, the first pending friend request,
 * any further requests, whether contact permission was granted, and the current user's id. A
 * change means building a new snapshot with copy or copy$default rather than altering one. The two
 * mask-based members decide field by field whether the caller's argument or a fallback is used.
 * Every field takes part in equals and hashCode.
 */
package co.pridalor.android.features.people.ui;

import com.pridalor.core.model.user.Friend;

import app.friends.MoreFriendRequests;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DorbeDorViewState {
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 31 sets all five default bits, so every field takes its default: an empty query, null friend
     * requests, no contact permission, and user id 0.
     */
    public static final DorbeDorViewState EMPTY = new DorbeDorViewState(null, null, null, false, 0, 31, null);
    private final long currentUserId;
    private final Friend firstFriendRequest;
    private final boolean isGrantedContactPermission;
    private final MoreFriendRequests moreFriendRequests;
    private final String query;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DorbeDorViewState getEmpty() {
            return DorbeDorViewState.EMPTY;
        }
    }

    /**
     * Builds a fresh object with the same contents as EMPTY, so it equals EMPTY without being the
     * same reference.
     */
    public DorbeDorViewState() {
        this(null, null, null, false, 0, 31, null);
    }

    /**
     * Each set bit keeps the receiver's current value instead of the argument: 1 query, 2 friend,
     * 4 further requests, 8 permission, 16 user id. With mask 30 only bit 1 is clear, so
     * copy$default(state, "abc", null, null, false, 0, 30, null) replaces the query with "abc" and
     * keeps the other four fields.
     */
    public static DorbeDorViewState copy$default(DorbeDorViewState dorbeDorViewState, String query, Friend friend, MoreFriendRequests moreFriendRequests, boolean isGrantedContactPermission, long currentUserId, int mask, Object unused) {
        if ((mask & 1) != 0) {
            query = dorbeDorViewState.query;
        }
        if ((mask & 2) != 0) {
            friend = dorbeDorViewState.firstFriendRequest;
        }
        Friend newFirstFriendRequest = friend;
        if ((mask & 4) != 0) {
            moreFriendRequests = dorbeDorViewState.moreFriendRequests;
        }
        MoreFriendRequests newMoreFriendRequests = moreFriendRequests;
        if ((mask & 8) != 0) {
            isGrantedContactPermission = dorbeDorViewState.isGrantedContactPermission;
        }
        boolean newIsGrantedContactPermission = isGrantedContactPermission;
        if ((mask & 16) != 0) {
            currentUserId = dorbeDorViewState.currentUserId;
        }
        return dorbeDorViewState.copy(query, newFirstFriendRequest, newMoreFriendRequests, newIsGrantedContactPermission, currentUserId);
    }

    /**
     * Passes every argument straight to the constructor with no checks, so null is accepted for
     * the query and both request fields.
     */
    public final DorbeDorViewState copy(String query, Friend friend, MoreFriendRequests moreFriendRequests, boolean isGrantedContactPermission, long currentUserId) {
        return new DorbeDorViewState(query, friend, moreFriendRequests, isGrantedContactPermission, currentUserId);
    }

    public final long getCurrentUserId() {
        return this.currentUserId;
    }

    public final Friend getFirstFriendRequest() {
        return this.firstFriendRequest;
    }

    public final MoreFriendRequests getMoreFriendRequests() {
        return this.moreFriendRequests;
    }

    public final String getQuery() {
        return this.query;
    }

    public final boolean isGrantedContactPermission() {
        return this.isGrantedContactPermission;
    }

    /**
     * No field is null-checked here; only the mask constructor supplies "" for a missing query, so
     * a snapshot built directly can still hold a null query.
     */
    public DorbeDorViewState(String query, Friend friend, MoreFriendRequests moreFriendRequests, boolean isGrantedContactPermission, long currentUserId) {
        this.query = query;
        this.firstFriendRequest = friend;
        this.moreFriendRequests = moreFriendRequests;
        this.isGrantedContactPermission = isGrantedContactPermission;
        this.currentUserId = currentUserId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DorbeDorViewState)) {
            return false;
        }
        DorbeDorViewState dorbeDorViewState = (DorbeDorViewState) other;
        if (!Intrinsics.areEqual(this.query, dorbeDorViewState.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstFriendRequest, dorbeDorViewState.firstFriendRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moreFriendRequests, dorbeDorViewState.moreFriendRequests)) {
            return false;
        }
        if (this.isGrantedContactPermission != dorbeDorViewState.isGrantedContactPermission) {
            return false;
        }
        return this.currentUserId == dorbeDorViewState.currentUserId;
    }

    /**
     * Null fields add 0 and the flag adds 1 or 0, with 31 between fields; for EMPTY every step
     * yields 0, so its hash is 0.
     */
    public int hashCode() {
        String query = this.query;
        int hashCode = query == null ? 0 : query.hashCode();
        Friend friend = this.firstFriendRequest;
        int hashCode2 = ((hashCode * 31) + (friend == null ? 0 : friend.hashCode())) * 31;
        MoreFriendRequests moreFriendRequests = this.moreFriendRequests;
        int result = (hashCode2 + (moreFriendRequests != null ? moreFriendRequests.hashCode() : 0)) * 31;
        boolean granted = this.isGrantedContactPermission;
        if (granted) {
            granted = true;
        }
        return ((result + (granted ? 1 : 0)) * 31) + Long.hashCode(this.currentUserId);
    }

    public String toString() {
        String query = this.query;
        Friend friend = this.firstFriendRequest;
        MoreFriendRequests moreFriendRequests = this.moreFriendRequests;
        boolean isGrantedContactPermission = this.isGrantedContactPermission;
        long currentUserId = this.currentUserId;
        return "DorbeDorViewState(query=" + query + ", firstFriendRequest=" + friend + ", moreFriendRequests=" + moreFriendRequests + ", isGrantedContactPermission=" + isGrantedContactPermission + ", currentUserId=" + currentUserId + ")";
    }

    /**
     * Here a set bit swaps the argument for the field's default, the reverse of copy$default where
     * a set bit keeps the receiver's value; mask 3 with query "x" and some friend still gives an
     * empty query and no first request, while the clear bits 4, 8 and 16 keep the other three
     * arguments.
     */
    public DorbeDorViewState(String query, Friend friend, MoreFriendRequests moreFriendRequests, boolean isGrantedContactPermission, long currentUserId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? "" : query, (mask & 2) != 0 ? null : friend, (mask & 4) != 0 ? null : moreFriendRequests, (mask & 8) != 0 ? false : isGrantedContactPermission, (mask & 16) != 0 ? 0 : currentUserId);
    }
}
