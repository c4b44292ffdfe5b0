/*
 * Holds what a profile header needs to show notices: the Friend, display name, bio, image,
 * incomplete profile entries with completed and expected counts, and flags for the current user,
 * the complete-profile prompt and the private-profile notice. Factory.fromProfileState reads all
 * of this from a ProfileItem and works out the private-profile flag itself. Identity is by user id
 * alone: equals and hashCode use only that id. isSameAs also compares the name, flags and counts,
 * and getChangePayload reports which notice sections differ between rows for the same user.
 */
package com.pridalor.core.model.items;

import app.chat.ListUtilsKt;
import app.social.DataItem;
import app.ui.items.ProfileItem;

import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.current.IRLUserCompleteProfile;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ProfileNoticesItem extends DataItem {
    /**
     * Shared instance; Factory has no fields, so one instance serves all callers.
     */
    public static final Factory FACTORY = new Factory(null);
    private final Friend user;
    private final String displayName;
    private final String bio;
    private final String imageUrl;
    /**
     * May be null; getChangePayload compares it by content through ListUtilsKt.isSameContent.
     */
    private final List<IRLUserCompleteProfile> unCompleteProfileItems;
    private final int profileItemsCompleted;
    private final int profileItemsExpected;
    private final boolean currentUser;
    private final boolean showCompleteProfile;
    private final boolean showPrivateProfile;

    /**
     * user and displayName must be non-null or construction throws; bio, imageUrl and the list may
     * be null.
     */
    public ProfileNoticesItem(Friend user, String displayName, String bio, String imageUrl,
                              List<IRLUserCompleteProfile> unCompleteProfileItems, int profileItemsCompleted,
                              int profileItemsExpected, boolean currentUser, boolean showCompleteProfile,
                              boolean showPrivateProfile) {
        super();
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        this.user = user;
        this.displayName = displayName;
        this.bio = bio;
        this.imageUrl = imageUrl;
        this.unCompleteProfileItems = unCompleteProfileItems;
        this.profileItemsCompleted = profileItemsCompleted;
        this.profileItemsExpected = profileItemsExpected;
        this.currentUser = currentUser;
        this.showCompleteProfile = showCompleteProfile;
        this.showPrivateProfile = showPrivateProfile;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");

        // Leaves out bio, imageUrl and the incomplete-item list; changes to those show up only
        // through getChangePayload.
        return other instanceof ProfileNoticesItem &&
                (user.getId() == ((ProfileNoticesItem)other).user.getId() &&
                        Intrinsics.areEqual(displayName, ((ProfileNoticesItem)other).displayName) &&
                                currentUser == ((ProfileNoticesItem)other).currentUser &&
                                        showCompleteProfile == ((ProfileNoticesItem)other).showCompleteProfile &&
                                                showPrivateProfile == ((ProfileNoticesItem)other).showPrivateProfile &&
                                                        profileItemsCompleted == ((ProfileNoticesItem)other).profileItemsCompleted &&
                                                                profileItemsExpected == ((ProfileNoticesItem)other).profileItemsExpected);
    }

    @Override
    public Object getChangePayload(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");

        // Null when other is not the same user (equals compares only ids); an empty list when the
        // same user has no section changes. For example, a changed bio together with a flipped
        // showPrivateProfile gives [COMPLETE_PROFILE, PRIVATE_PROFILE].
        ArrayList payloads = null;
        if (Intrinsics.areEqual(other, this) && other instanceof ProfileNoticesItem) {
            payloads = new ArrayList();

            // Any difference in showCompleteProfile, bio, imageUrl or the incomplete-item list
            // marks the whole complete-profile section as changed.
            if ((((ProfileNoticesItem)other).showCompleteProfile == showCompleteProfile && Intrinsics.areEqual(((ProfileNoticesItem)other).bio, bio) && Intrinsics.areEqual(((ProfileNoticesItem)other).imageUrl, imageUrl) && ListUtilsKt.isSameContent(((ProfileNoticesItem)other).unCompleteProfileItems, unCompleteProfileItems)) == false) {
                Object change = ProfileNoticesItem.ProfileNoticesChange.COMPLETE_PROFILE;
                payloads.add(change);
            }

            if (((ProfileNoticesItem)other).showPrivateProfile != showPrivateProfile) {
                payloads.add(ProfileNoticesItem.ProfileNoticesChange.PRIVATE_PROFILE);
            }
        }

        return payloads;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
    public final int getProfileItemsCompleted() {
        return this.profileItemsCompleted;
    }
    public final int getProfileItemsExpected() {
        return this.profileItemsExpected;
    }
    public final boolean isShowCompleteProfile() {
        return this.showCompleteProfile;
    }
    public final boolean isShowPrivateProfile() {
        return showPrivateProfile;
    }
    public final List<IRLUserCompleteProfile> getUnCompleteProfileItems() {
        return this.unCompleteProfileItems;
    }
    public final boolean isCurrentUser() {
        return this.currentUser;
    }
    @Override
    public boolean equals(Object other) {
        // Only user ids are compared, so two rows with different names, bios or flags are equal
        // whenever the ids match.
        return other instanceof ProfileNoticesItem && this.user.getId() == ((ProfileNoticesItem)other).user.getId();
    }
    @Override
    public int hashCode() {
        // Multiplication binds first, so this adds 31 times the constant class-name hash to the id
        // hash; the result depends only on the id, which keeps it consistent with equals.
        int result = Long.hashCode(this.user.getId());
        String simpleName = Reflection.getOrCreateKotlinClass(ProfileNoticesItem.class).getSimpleName();
        return result + (simpleName != null ? simpleName.hashCode() : 0) * 31;
    }
    @Override
    public String toString() {
        Friend user = this.user;
        String displayName = this.displayName;
        String bio = this.bio;
        String imageUrl = this.imageUrl;
        List unCompleteProfileItems = this.unCompleteProfileItems;
        int profileItemsCompleted = this.profileItemsCompleted;
        int profileItemsExpected = this.profileItemsExpected;
        boolean currentUser = this.currentUser;
        boolean showCompleteProfile = this.showCompleteProfile;
        boolean showPrivateProfile = this.showPrivateProfile;
        return "ProfileNoticesItem(user=" + user + ", displayName=" + displayName + ", bio=" + bio + ", imageUrl=" + imageUrl + ", unCompleteProfileItems=" + unCompleteProfileItems + ", profileItemsCompleted=" + profileItemsCompleted + ", profileItemsExpected=" + profileItemsExpected + ", isCurrentUser=" + currentUser + ", showCompleteProfile=" + showCompleteProfile + ", showPrivateProfile=" + showPrivateProfile + ")";
    }

    public static final class Factory {
        private Factory() {
        }

        public final ProfileNoticesItem fromProfileState(ProfileItem profileState) {
            Intrinsics.checkNotNullParameter(profileState, "profileState");
            Friend friend = profileState.getFriend();
            // True only when the profile is not the current user's, the friend is not public, and
            // the friend status is not Friends; for example, a non-public stranger's profile gives
            // true, while the same profile of a confirmed friend gives false.
            boolean showPrivateProfile = !profileState.isCurrentUserProfile() && !friend.isPublic() && friend.getFriendStatus() != FriendStatus.Friends;
            String displayName = friend.getDisplayName();
            String bio = friend.getBio();
            String imageUrl = friend.getImageUrl();
            // getCompletedItemCount feeds profileItemsCompleted, getItemCount feeds
            // profileItemsExpected, and isCurrentUserProfile is used both here and in the flag
            // above.
            return new ProfileNoticesItem(friend, displayName, bio, imageUrl, profileState.getIncompleteProfileItems(), profileState.getCompletedItemCount(), profileState.getItemCount(), profileState.isCurrentUserProfile(), profileState.getShouldShowCompleteProfile(), showPrivateProfile);
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * Tags returned in getChangePayload's list; each names one notice section to redraw.
     */
    public static enum ProfileNoticesChange {
        COMPLETE_PROFILE,
        PRIVATE_PROFILE
    }
}
