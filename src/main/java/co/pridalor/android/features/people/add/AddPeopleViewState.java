/*
 * Holds one immutable snapshot of the add-people screen: a loading flag, the current user's id, an
 * optional share link, the search text and the invited friends. EMPTY, also returned by
 * Companion.getEmpty, is the starting snapshot. equals and hashCode cover every field, so two
 * snapshots with the same content count as the same.
 */
package co.pridalor.android.features.people.add;

import com.pridalor.core.model.user.Friend;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AddPeopleViewState {
    public static final Companion Companion = new Companion(null);
    /**
     * Starts not loading, with user id 0, no share link, an empty query and an empty invited list.
     */
    public static final AddPeopleViewState EMPTY = new AddPeopleViewState(false, 0, null, "", CollectionsKt.emptyList());
    private final long currentUserId;
    private final List<Friend> invited;
    private final boolean loading;
    /**
     * Has no getter in this class; it is visible only through equals, hashCode and toString.
     */
    private final String searchQuery;
    /**
     * The only field allowed to be null; searchQuery and invited are null-checked in the
     * constructor.
     */
    private final String shareLink;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared EMPTY object each time rather than building a new snapshot.
         */
        public final AddPeopleViewState getEmpty() {
            return AddPeopleViewState.EMPTY;
        }
    }

    /**
     * The invited list is stored as passed in, not copied, so the snapshot's contents stay fixed
     * only as long as the caller's list does.
     */
    public AddPeopleViewState(boolean loading, long currentUserId, String shareLink, String searchQuery, List<Friend> invited) {
        Intrinsics.checkNotNullParameter(searchQuery, "searchQuery");
        Intrinsics.checkNotNullParameter(invited, "invited");
        this.loading = loading;
        this.currentUserId = currentUserId;
        this.shareLink = shareLink;
        this.searchQuery = searchQuery;
        this.invited = invited;
    }

    public final long getCurrentUserId() {
        return this.currentUserId;
    }

    public final List<Friend> getInvited() {
        return this.invited;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final String getShareLink() {
        return this.shareLink;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddPeopleViewState)) {
            return false;
        }
        AddPeopleViewState addPeopleViewState = (AddPeopleViewState) other;
        if (this.loading != addPeopleViewState.loading) {
            return false;
        }
        if (this.currentUserId != addPeopleViewState.currentUserId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shareLink, addPeopleViewState.shareLink)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, addPeopleViewState.searchQuery)) {
            return false;
        }
        return Intrinsics.areEqual(this.invited, addPeopleViewState.invited);
    }

    public int hashCode() {
        boolean loading = this.loading;
        if (loading) {
            loading = true;
        }
        // Fields are folded in with 31 between them; false, a null share link and the empty query
        // each add 0, so EMPTY hashes to 1, the hash of an empty list.
        int hashCode = (((loading ? 1 : 0) * 31) + Long.hashCode(this.currentUserId)) * 31;
        String shareLink = this.shareLink;
        return ((((hashCode + (shareLink == null ? 0 : shareLink.hashCode())) * 31) + this.searchQuery.hashCode()) * 31) + this.invited.hashCode();
    }

    public String toString() {
        boolean loading = this.loading;
        long currentUserId = this.currentUserId;
        String shareLink = this.shareLink;
        String searchQuery = this.searchQuery;
        List<Friend> invited = this.invited;
        return "AddPeopleViewState(loading=" + loading + ", currentUserId=" + currentUserId + ", shareLink=" + shareLink + ", searchQuery=" + searchQuery + ", invited=" + invited + ")";
    }
}
