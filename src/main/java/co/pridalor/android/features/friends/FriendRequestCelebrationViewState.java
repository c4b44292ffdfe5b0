/*
 * Holds the immutable state of a friend request celebration view: an optional main request, lists
 * of pending requests and suggested people, and a view-all flag for each list. Instances are
 * compared and hashed over all five fields. EMPTY, reached through Companion.getEMPTY, is a
 * starting value with no main request, empty lists and both flags off.
 */
package co.pridalor.android.features.friends;

import com.pridalor.core.model.items.FriendItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.friends2.FriendRequestProfileItem;

public final class FriendRequestCelebrationViewState {
    public static final Companion Companion = new Companion();
    public static final int SIZE;
    /**
     * Built once in the static block and shared; CollectionsKt.emptyList supplies read-only empty
     * lists for both list fields.
     */
    public static final FriendRequestCelebrationViewState EMPTY;
    private final FriendRequestProfileItem mainRequest;
    private final List<FriendItem> pendingRequests;
    private final boolean showViewAllRequests;
    private final List<FriendItem> suggestedPeople;
    private final boolean showViewAllSuggestedPeople;

    static {
        SIZE = 8;
        EMPTY = new FriendRequestCelebrationViewState(null, CollectionsKt.emptyList(), false, CollectionsKt.emptyList(), false);
    }

    /**
     * mainRequest may be null, but both lists are checked and must be non-null, though they may be
     * empty.
     */
    public FriendRequestCelebrationViewState(FriendRequestProfileItem mainRequest, List<FriendItem> pendingRequests, boolean showViewAllRequests, List<FriendItem> suggestedPeople, boolean showViewAllSuggestedPeople) {
        super();
        Intrinsics.checkNotNullParameter(pendingRequests, "pendingRequests");
        Intrinsics.checkNotNullParameter(suggestedPeople, "suggestedPeople");
        this.mainRequest = mainRequest;
        this.pendingRequests = pendingRequests;
        this.showViewAllRequests = showViewAllRequests;
        this.suggestedPeople = suggestedPeople;
        this.showViewAllSuggestedPeople = showViewAllSuggestedPeople;
    }

    /**
     * Static bridge that gives the Companion access to EMPTY; Companion.getEMPTY calls it.
     */
    public static final FriendRequestCelebrationViewState access$getEMPTY$cp() {
        return EMPTY;
    }

    public final FriendRequestProfileItem getMainRequest() {
        return this.mainRequest;
    }

    public final List<FriendItem> getPendingRequests() {
        return this.pendingRequests;
    }

    public final boolean getShowViewAllRequests() {
        return this.showViewAllRequests;
    }

    public final List<FriendItem> getSuggestedPeople() {
        return this.suggestedPeople;
    }

    public final boolean getShowViewAllSuggestedPeople() {
        return this.showViewAllSuggestedPeople;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof FriendRequestCelebrationViewState)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.mainRequest, ((FriendRequestCelebrationViewState)other).mainRequest)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.pendingRequests, ((FriendRequestCelebrationViewState)other).pendingRequests)) {
            return false;
        }
        if(this.showViewAllRequests != ((FriendRequestCelebrationViewState)other).showViewAllRequests) {
            return false;
        }
        if(!Intrinsics.areEqual(this.suggestedPeople, ((FriendRequestCelebrationViewState)other).suggestedPeople)) {
            return false;
        }
        return this.showViewAllSuggestedPeople == ((FriendRequestCelebrationViewState)other).showViewAllSuggestedPeople;
    }

    @Override
    public int hashCode() {
        // A null mainRequest contributes 0, in line with equals, where areEqual treats two nulls
        // as equal.
        int mainRequestHash = this.mainRequest == null ? 0 : this.mainRequest.hashCode();
        int pendingRequestsHash = this.pendingRequests.hashCode();
        int showViewAllRequestsHash = this.showViewAllRequests ? 1 : 0;
        if(showViewAllRequestsHash != 0) {
            showViewAllRequestsHash = 1;
        }
        int suggestedPeopleHash = this.suggestedPeople.hashCode();
        int showViewAllSuggestedPeopleHash = 1;
        if(!this.showViewAllSuggestedPeople) {
            showViewAllSuggestedPeopleHash = 0;
        }
        // Combines the five parts with multiplier 0x1F (31). For EMPTY, where each empty list
        // hashes to 1 and both flags to 0, it gives (((0 * 31 + 1) * 31 + 0) * 31 + 1) * 31 + 0 =
        // 29822.
        return (((mainRequestHash * 0x1F + pendingRequestsHash) * 0x1F + showViewAllRequestsHash) * 0x1F + suggestedPeopleHash) * 0x1F + showViewAllSuggestedPeopleHash;
    }

    @Override
    public String toString() {
        return "FriendRequestCelebrationViewState(mainRequest=" + this.mainRequest + ", pendingRequests=" + this.pendingRequests + ", showViewAllRequests=" + this.showViewAllRequests + ", suggestedPeople=" + this.suggestedPeople + ", showViewAllSuggestedPeople=" + this.showViewAllSuggestedPeople + ")";
    }

    public static final class Companion {
        private Companion() {}

        /**
         * Returns the shared EMPTY instance rather than a new object, so every caller gets the
         * same reference.
         */
        public final FriendRequestCelebrationViewState getEMPTY() {
            return FriendRequestCelebrationViewState.access$getEMPTY$cp();
        }
    }
}
