/*
 * Immutable list item holding a list of user images and a count, with value equality and hashing
 * over both fields.
 */
package app.friends;

import com.pridalor.core.model.chat.UserImageData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.social.DataItem;

public final class MoreFriendRequests extends DataItem {
    private final List<UserImageData> userImages;
    private final int count;

    public MoreFriendRequests(List<UserImageData> userImages, int count) {
        super();
        // Throws on a null list, so equals, hashCode and toString never have to handle a null
        // userImages.
        Intrinsics.checkNotNullParameter(userImages, "userImages");
        this.userImages = userImages;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final List<UserImageData> getUserImages() {
        return this.userImages;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MoreFriendRequests)) {
            return false;
        }
        MoreFriendRequests moreFriendRequests = (MoreFriendRequests) other;
        return Intrinsics.areEqual(this.userImages, moreFriendRequests.userImages) && this.count == moreFriendRequests.count;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination. For a list hash h and a count of 3, the result is
        // h*31+3, which stays consistent with equals.
        return (this.userImages.hashCode() * 31) + this.count;
    }

    @Override // app.social.DataItem
    public boolean hasSameContent(DataItem dataItem) {
        // Any two MoreFriendRequests items count as the same content whatever their images or
        // count, unlike equals, which compares both fields.
        return dataItem instanceof MoreFriendRequests;
    }

    public String toString() {
        List<UserImageData> list = this.userImages;
        int count = this.count;
        return "MoreFriendRequests(userImages=" + list + ", count=" + count + ")";
    }
}
