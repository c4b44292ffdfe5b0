/*
 * Holds what a profile row needs about one user: the friend record, flags for plans, profile
 * completion and whether this is the current user, an optional checklist of profile-completion
 * entries, and mutual-friend and friend-request previews with their totals. equals and hashCode
 * cover the eleven constructor values, and hasSameContent matches on the friend's id. isSameAs
 * requires equality plus a field-by-field check of the friend's visible details and the list
 * contents. FACTORY builds items with empty previews and zero totals through the mask constructor,
 * and a visibility flag is derived once during construction.
 */
package app.ui.items;

import app.chat.ListUtilsKt;
import app.resources.ResourceIds;
import app.social.DataItem;
import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.chat.UserImageData;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.current.IRLUserCompleteProfile;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ProfileItem extends DataItem {
    /**
     * Shared instance of the nested factory, built through its marker constructor.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker) null);
    private Friend friend;
    private boolean hasPlans;
    private boolean shouldShowCompleteProfile;
    private final boolean isCurrentUser;
    /**
     * May be null, because the main constructor does not check it; the checklist helpers and
     * hashCode treat null as an empty list or a zero hash.
     */
    private final List<IRLUserCompleteProfile> completeProfileItems;
    private List<UserImageData> mutualFriendsImageData;
    private List<UserImageData> friendRequestImageData;
    private List<String> friendsRequestsUsernames;
    private int friendsRequestsTotal;
    private int mutualFriendsTotal;
    private int followersTotal;
    /**
     * Computed once in the constructor from the current-user flag and the friend, and left out of
     * equals, hashCode and toString.
     */
    private final boolean isFullyVisible;

    // Uses the default value for every argument whose bit is set in the mask.
    public ProfileItem(
            Friend user,
            boolean hasPlans,
            boolean shouldShowCompleteProfile,
            boolean isCurrentUser,
            List completeProfileItems,
            List mutualFriendsImageData,
            List friendRequestImageData,
            List friendsRequestsUsernames,
            int friendsRequestsTotal,
            int mutualFriendsTotal,
            int followersTotal,
            int mask,
            DefaultConstructorMarker marker) {
        // Positional bits: 4 is shouldShowCompleteProfile, 8 is isCurrentUser, 32 to 128 are the
        // three lists and 256 to 1024 are the three totals. Bits 1, 2 and 16 are never tested, so
        // user, hasPlans and completeProfileItems always pass through. The factory's mask 2016 is
        // 32+64+128+256+512+1024, which turns the three lists into empty lists and the three
        // totals into 0 while keeping both flags.
        this(
                user,
                hasPlans,
                (mask & 4) != 0 ? false : shouldShowCompleteProfile,
                (mask & 8) != 0 ? false : isCurrentUser,
                completeProfileItems,
                (mask & 32) != 0 ? CollectionsKt.emptyList() : mutualFriendsImageData,
                (mask & 64) != 0 ? CollectionsKt.emptyList() : friendRequestImageData,
                (mask & 128) != 0 ? CollectionsKt.emptyList() : friendsRequestsUsernames,
                (mask & 256) != 0 ? 0 : friendsRequestsTotal,
                (mask & 512) != 0 ? 0 : mutualFriendsTotal,
                (mask & 1024) != 0 ? 0 : followersTotal);
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // isSameAs builds on equals, so unequal items are never the same; the instanceof test then
        // permits the cast.
        if (Intrinsics.areEqual(other, this) && other instanceof ProfileItem) {
            ProfileItem item = (ProfileItem) other;

            // Beyond equality, the friend's bio, display name, image URL, username, direct-message
            // permission, friend status and blocked state are compared one by one. The four lists
            // go through ListUtilsKt.isSameContent, followed by the three totals and the action
            // label, which follows from isCurrentUser.
            if (item.hasPlans == this.hasPlans && item.isCurrentUser == this.isCurrentUser && item.shouldShowCompleteProfile == this.shouldShowCompleteProfile && Intrinsics.areEqual(item.friend.getBio(), this.friend.getBio()) && Intrinsics.areEqual(item.friend.getDisplayName(), this.friend.getDisplayName()) && Intrinsics.areEqual(item.friend.getImageUrl(), this.friend.getImageUrl()) && Intrinsics.areEqual(item.friend.getUserName(), this.friend.getUserName()) && item.friend.getCanDirectMessage() == this.friend.getCanDirectMessage() && ListUtilsKt.isSameContent(item.completeProfileItems, this.completeProfileItems) && item.friend.getFriendStatus() == this.friend.getFriendStatus() && item.friend.isBlocked() == this.friend.isBlocked() && ListUtilsKt.isSameContent(item.mutualFriendsImageData, this.mutualFriendsImageData) && ListUtilsKt.isSameContent(item.friendRequestImageData, this.friendRequestImageData) && ListUtilsKt.isSameContent(item.friendsRequestsUsernames, this.friendsRequestsUsernames) && item.friendsRequestsTotal == this.friendsRequestsTotal && item.mutualFriendsTotal == this.mutualFriendsTotal && item.followersTotal == this.followersTotal && item.getActionLabelRes() == this.getActionLabelRes()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Counts checklist entries whose getCompleted is true by filtering them into a new list and
     * taking its size; a null checklist gives 0. With entries [done, open, done] the result is 2.
     * Added to the size of getIncompleteProfileItems, it equals getItemCount.
     */
    public final int getCompletedItemCount() {
        int count;
        if (this.completeProfileItems != null) {
            Iterable items = (Iterable) this.completeProfileItems;
            Collection completed = (Collection) (new ArrayList());
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (((IRLUserCompleteProfile) item).getCompleted()) {
                    completed.add(item);
                }
            }

            count = ((List) completed).size();
        } else {
            count = 0;
        }

        return count;
    }

    /**
     * Returns a newly built list of the entries whose getCompleted is false, in checklist order. A
     * null checklist yields an empty list rather than null. For [done, open, done] the result is
     * [open].
     */
    public final List<IRLUserCompleteProfile> getIncompleteProfileItems() {
        List incomplete;
        if (this.completeProfileItems != null) {
            Iterable items = (Iterable) this.completeProfileItems;
            Collection filtered = (Collection) (new ArrayList());
            Iterator iterator = items.iterator();

            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (!((IRLUserCompleteProfile) item).getCompleted()) {
                    filtered.add(item);
                }
            }

            incomplete = (List) filtered;
        } else {
            incomplete = CollectionsKt.emptyList();
        }

        return incomplete;
    }

    public ProfileItem(
            Friend user,
            boolean hasPlans,
            boolean shouldShowCompleteProfile,
            boolean isCurrentUser,
            List<IRLUserCompleteProfile> completeProfileItems,
            List<UserImageData> mutualFriendsImageData,
            List<UserImageData> friendRequestImageData,
            List<String> friendsRequestsUsernames,
            int friendsRequestsTotal,
            int mutualFriendsTotal,
            int followersTotal) {
        // Throws on a null user or preview list before any field is assigned; the checklist
        // argument is not checked.
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(mutualFriendsImageData, "mutualFriendsImageData");
        Intrinsics.checkNotNullParameter(friendRequestImageData, "friendRequestImageData");
        Intrinsics.checkNotNullParameter(friendsRequestsUsernames, "friendsRequestsUsernames");
        this.friend = user;
        this.hasPlans = hasPlans;
        this.shouldShowCompleteProfile = shouldShowCompleteProfile;
        this.isCurrentUser = isCurrentUser;
        this.completeProfileItems = completeProfileItems;
        this.mutualFriendsImageData = mutualFriendsImageData;
        this.friendRequestImageData = friendRequestImageData;
        this.friendsRequestsUsernames = friendsRequestsUsernames;
        this.friendsRequestsTotal = friendsRequestsTotal;
        this.mutualFriendsTotal = mutualFriendsTotal;
        this.followersTotal = followersTotal;
        // The profile counts as fully visible when any one of three things holds: it belongs to
        // the current user, the user is public, or the friend status is Friends. Another user's
        // private profile with no friendship yields false.
        this.isFullyVisible =
                isCurrentUser || user.isPublic() || user.getFriendStatus() == FriendStatus.Friends;
    }

    /**
     * Size of the whole checklist, completed or not; 0 when the checklist is null.
     */
    public final int getItemCount() {
        List items = this.completeProfileItems;
        int count;
        if (items != null) {
            count = items.size();
        } else {
            count = 0;
        }

        return count;
    }

    public final int getFollowersTotal() {
        return this.followersTotal;
    }

    public final List<UserImageData> getFriendRequestImageData() {
        return this.friendRequestImageData;
    }

    public final int getFriendsRequestsTotal() {
        return this.friendsRequestsTotal;
    }

    public final List<String> getFriendsRequestsUsernames() {
        return this.friendsRequestsUsernames;
    }

    public final List<UserImageData> getMutualFriendsImageData() {
        return this.mutualFriendsImageData;
    }

    /**
     * Chooses between two shared resource ids by the current-user flag alone, so the label changes
     * only if isCurrentUser does.
     */
    public final int getActionLabelRes() {
        int labelRes;
        if (this.isCurrentUser) {
            labelRes = ResourceIds.currentUserActionLabel;
        } else {
            labelRes = ResourceIds.otherUserActionLabel;
        }

        return labelRes;
    }

    public final int getMutualFriendsTotal() {
        return this.mutualFriendsTotal;
    }

    public final boolean getShouldShowCompleteProfile() {
        return this.shouldShowCompleteProfile;
    }

    public final Friend getFriend() {
        return this.friend;
    }

    public final boolean isCurrentUserProfile() {
        return this.isCurrentUser;
    }

    @Override
    public boolean equals(Object other) {
        // Checks identity first, then the type, then each of the eleven constructor values in
        // declaration order, stopping at the first difference.
        if (this == other) {
            return true;
        } else if (!(other instanceof ProfileItem)) {
            return false;
        } else if (!Intrinsics.areEqual(this.friend, ((ProfileItem) other).friend)) {
            return false;
        } else if (this.hasPlans != ((ProfileItem) other).hasPlans) {
            return false;
        } else if (this.shouldShowCompleteProfile != ((ProfileItem) other).shouldShowCompleteProfile) {
            return false;
        } else if (this.isCurrentUser != ((ProfileItem) other).isCurrentUser) {
            return false;
        } else if (!Intrinsics.areEqual(this.completeProfileItems, ((ProfileItem) other).completeProfileItems)) {
            return false;
        } else if (!Intrinsics.areEqual(this.mutualFriendsImageData, ((ProfileItem) other).mutualFriendsImageData)) {
            return false;
        } else if (!Intrinsics.areEqual(
                this.friendRequestImageData,
                ((ProfileItem) other).friendRequestImageData)) {
            return false;
        } else if (!Intrinsics.areEqual(
                this.friendsRequestsUsernames,
                ((ProfileItem) other).friendsRequestsUsernames)) {
            return false;
        } else if (this.friendsRequestsTotal != ((ProfileItem) other).friendsRequestsTotal) {
            return false;
        } else if (this.mutualFriendsTotal != ((ProfileItem) other).mutualFriendsTotal) {
            return false;
        } else {
            return this.followersTotal == ((ProfileItem) other).followersTotal;
        }
    }

    @Override
    public int hashCode() {
        // Folds in each field's hash in the order equals checks them, multiplying by 31 between
        // steps; booleans add 1 or 0 and a null checklist adds 0.
        int result = this.friend.hashCode() * 31;
        result = (result + (this.hasPlans ? 1 : 0)) * 31;
        result = (result + (this.shouldShowCompleteProfile ? 1 : 0)) * 31;
        result = (result + (this.isCurrentUser ? 1 : 0)) * 31;
        List<IRLUserCompleteProfile> completeProfileItems = this.completeProfileItems;
        int itemsHash;
        if (completeProfileItems != null) {
            itemsHash = completeProfileItems.hashCode();
        } else {
            itemsHash = 0;
        }

        return (((((((result + itemsHash) * 31 + this.mutualFriendsImageData.hashCode()) * 31 + this.friendRequestImageData.hashCode()) * 31 + this.friendsRequestsUsernames.hashCode()) * 31 + this.friendsRequestsTotal) * 31 + this.mutualFriendsTotal) * 31 + this.followersTotal);
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        boolean result;
        // Matches items by the friend's id alone, compared with ==, so an update to any other
        // field still refers to the same profile.
        if (other instanceof ProfileItem && ((ProfileItem) other).friend.getId() == this.friend.getId()) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public String toString() {
        Friend friend = this.friend;
        boolean hasPlans = this.hasPlans;
        boolean shouldShowCompleteProfile = this.shouldShowCompleteProfile;
        boolean isCurrentUser = this.isCurrentUser;
        List completeProfileItems = this.completeProfileItems;
        List mutualFriendsImageData = this.mutualFriendsImageData;
        List friendRequestImageData = this.friendRequestImageData;
        List friendsRequestsUsernames = this.friendsRequestsUsernames;
        int friendsRequestsTotal = this.friendsRequestsTotal;
        int mutualFriendsTotal = this.mutualFriendsTotal;
        int followersTotal = this.followersTotal;
        StringBuilder builder = new StringBuilder();
        builder.append("ProfileState(user=");
        builder.append((Object) friend);
        builder.append(", hasPlans=");
        builder.append(hasPlans);
        builder.append(", shouldShowCompleteProfile=");
        builder.append(shouldShowCompleteProfile);
        builder.append(", isCurrentUser=");
        builder.append(isCurrentUser);
        builder.append(", completeProfileItems=");
        builder.append(completeProfileItems);
        builder.append(", mutualFriendsImageData=");
        builder.append(mutualFriendsImageData);
        builder.append(", friendRequestImageData=");
        builder.append(friendRequestImageData);
        builder.append(", friendsRequestsUsernames=");
        builder.append(friendsRequestsUsernames);
        builder.append(", friendsRequestsTotal=");
        builder.append(friendsRequestsTotal);
        builder.append(", mutualFriendsTotal=");
        builder.append(mutualFriendsTotal);
        builder.append(", followersTotal=");
        builder.append(followersTotal);
        builder.append(')');
        return builder.toString();
    }

    public static final class Factory {

        /**
         * Parameters arrive with isCurrentUser before shouldShowCompleteProfile, the reverse of
         * the constructor, so the call below passes them swapped back into constructor order. The
         * null lists and zero counts are overridden by mask 2016 with empty lists and zero totals,
         * so the constructor's null checks pass.
         */
        public final ProfileItem create(
                Friend user,
                boolean hasPlans,
                boolean isCurrentUser,
                boolean shouldShowCompleteProfile,
                List<IRLUserCompleteProfile> completeProfileItems) {
            Intrinsics.checkNotNullParameter(user, "user");
            return new ProfileItem(
                    user,
                    hasPlans,
                    shouldShowCompleteProfile,
                    isCurrentUser,
                    completeProfileItems,
                    null,
                    null,
                    null,
                    0,
                    0,
                    0,
                    2016,
                    (DefaultConstructorMarker) null);
        }

        /**
         * Private no-arg constructor; the public marker constructor below reaches it.
         */
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
