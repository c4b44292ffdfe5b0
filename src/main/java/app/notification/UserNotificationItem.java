/*
 * Wraps a UserNotificationData as a list item, together with the friend shown on it, that friend's
 * status and the stored notification it came from. Three Companion factories build local prompt
 * items with fixed ids, resource messages and object names. Local items carry no friend or stored
 * notification. hasSameContent matches items by notification id alone, while isSameAs also checks
 * friend, status, sync flag and action. toUserNotification turns a local item back into a
 * stored-style UserNotification.
 */
package app.notification;

import android.content.Context;

import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.notifications.IRLUserNotification;
import com.pridalor.core.model.notifications.UserNotification;
import com.pridalor.core.model.user.Friend;

import app.resources.ResourceIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.social.DataItem;

public final class UserNotificationItem extends DataItem {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final FriendStatus friendStatus;
    /**
     * Marks items built by the app itself. Only these can be converted by toUserNotification.
     */
    private final boolean isLocalNotification;
    private final UserNotificationData notification;
    private final UserNotification userNotification;
    private final Friend userFriend;

    // The companion's factories as static members: Kotlin callers name them on the class (its nested class
    // Companion hides the Companion field from Kotlin).
    public static UserNotificationItem createAddUserToFollow(boolean isSecondary) {
        return Companion.createAddUserToFollow(isSecondary);
    }

    public static UserNotificationItem createGoogleSync(boolean isSecondary) {
        return Companion.createGoogleSync(isSecondary);
    }

    public static UserNotificationItem createSyncContacts(boolean isSecondary) {
        return Companion.createSyncContacts(isSecondary);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Mask 261844 is the sum of bits 4, 16, 64, 128, 512, 1024, 2048 through 65536, and
         * 131072. So only timeAgo, messageResId, objectName and isSecondary come through. The
         * nulls and falses passed for the rest would give the same result anyway. Item mask 22 is
         * bits 2, 4 and 16, which clears friend, status and stored notification but keeps
         * isLocalNotification true.
         */
        public final UserNotificationItem createAddUserToFollow(boolean isSecondary) {
            return new UserNotificationItem(new UserNotificationData("addUserToFollow", "now", (String) null, Integer.valueOf(ResourceIds.findPeopleToFollowMessage), (String) null, "object-find-people-to-follow", (String) null, (String) null, isSecondary, (Friend) null, (Friend) null, false, false, false, false, false, false, (Object) null, 261844, (DefaultConstructorMarker) null), (Friend) null, (FriendStatus) null, true, (UserNotification) null, 22, (DefaultConstructorMarker) null);
        }

        public final UserNotificationItem createGoogleSync(boolean isSecondary) {
            return new UserNotificationItem(new UserNotificationData("googleSync", "now", (String) null, Integer.valueOf(ResourceIds.googleCalendarSyncMessage), (String) null, "object-google-calendar", (String) null, (String) null, isSecondary, (Friend) null, (Friend) null, false, false, false, false, false, false, (Object) null, 261844, (DefaultConstructorMarker) null), (Friend) null, (FriendStatus) null, true, (UserNotification) null, 22, (DefaultConstructorMarker) null);
        }

        public final UserNotificationItem createSyncContacts(boolean isSecondary) {
            // Same as the other factories except mask 229076, which is 261844 minus 32768. That
            // leaves the isSyncContacts bit clear, so the true passed for it is kept.
            return new UserNotificationItem(new UserNotificationData("syncContacts", "now", (String) null, Integer.valueOf(ResourceIds.syncContactsMessage), (String) null, "object-sync-contacts", (String) null, (String) null, isSecondary, (Friend) null, (Friend) null, false, false, false, false, true, false, (Object) null, 229076, (DefaultConstructorMarker) null), (Friend) null, (FriendStatus) null, true, (UserNotification) null, 22, (DefaultConstructorMarker) null);
        }
    }

    /**
     * Only the notification is required. The other four may be null or false.
     */
    public UserNotificationItem(UserNotificationData notification, Friend userFriend, FriendStatus friendStatus, boolean isLocalNotification, UserNotification userNotification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        this.notification = notification;
        this.userFriend = userFriend;
        this.friendStatus = friendStatus;
        this.isLocalNotification = isLocalNotification;
        this.userNotification = userNotification;
    }

    public final FriendStatus getFriendStatus() {
        return this.friendStatus;
    }

    public final UserNotificationData getNotification() {
        return this.notification;
    }

    public final Friend getUserFriend() {
        return this.userFriend;
    }

    public final UserNotification getUserNotification() {
        return this.userNotification;
    }

    @Override
    public final boolean hasSameContent(DataItem dataItem) {
        // Matches on notification id only. A null or non-item argument gives false.
        if (!(dataItem instanceof UserNotificationItem) || !Intrinsics.areEqual(this.notification.getNotificationId(), ((UserNotificationItem) dataItem).notification.getNotificationId())) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean isSameAs(DataItem dataItem) {
        Intrinsics.checkNotNullParameter(dataItem, "other");
        // Requires matching ids, a non-null friend on this item that isSameUser reports equal, and
        // equal friendStatus, isSyncContacts and action. An item with no friend, such as every
        // factory-built one, is never the same as any item, itself included.
        if (dataItem instanceof UserNotificationItem && hasSameContent(dataItem)) {
            Friend friend = this.userFriend;
            UserNotificationItem userNotificationItem = (UserNotificationItem) dataItem;
            if (friend == null || !friend.isSameUser(userNotificationItem.userFriend)) {
                return false;
            }
            if (this.friendStatus != userNotificationItem.friendStatus || this.notification.isSyncContacts() != userNotificationItem.notification.isSyncContacts() || !Intrinsics.areEqual(this.notification.getAction(), userNotificationItem.notification.getAction())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserNotificationItem)) {
            return false;
        }
        UserNotificationItem userNotificationItem = (UserNotificationItem) obj;
        // Unlike isSameAs, this compares the whole wrapped notification and the stored
        // notification as well as the local flag.
        if (!Intrinsics.areEqual(this.notification, userNotificationItem.notification) || !Intrinsics.areEqual(this.userFriend, userNotificationItem.userFriend) || this.friendStatus != userNotificationItem.friendStatus || this.isLocalNotification != userNotificationItem.isLocalNotification || !Intrinsics.areEqual(this.userNotification, userNotificationItem.userNotification)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash over the same five fields as equals, with null fields adding 0 and
        // the local flag adding 1 or 0.
        int result = this.notification.hashCode() * 31;
        Friend friend = this.userFriend;
        result = (result + (friend == null ? 0 : friend.hashCode())) * 31;
        FriendStatus status = this.friendStatus;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        result = (result + (this.isLocalNotification ? 1 : 0)) * 31;
        UserNotification notificationValue = this.userNotification;
        return result + (notificationValue == null ? 0 : notificationValue.hashCode());
    }

    @Override
    public final String toString() {
        return "UserNotificationItem(notification=" + this.notification + ", userFriend=" + this.userFriend + ", friendStatus=" + this.friendStatus + ", isLocalNotification=" + this.isLocalNotification + ", userNotification=" + this.userNotification + ")";
    }

    // Only locally created items are turned into a UserNotification; others yield null.
    public final UserNotification toUserNotification(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        UserNotification result = null;
        if (this.isLocalNotification) {
            UserNotificationData userNotificationData = this.notification;
            // Fills the notification id, timeAgo, resolved message text and object name into their
            // positional slots. Every other slot gets null, 0 or false, and both list arguments
            // get empty lists. The message goes through resolveMessage, so a resource id is turned
            // into text using the given context.
            return new UserNotification(new IRLUserNotification(userNotificationData.getNotificationId(), null, userNotificationData.getTimeAgo(), 0L, userNotificationData.resolveMessage(context), 0L, null, null, null, null, userNotificationData.getObjectName(), null, null, null, 0L, null, false, false, null, null, null, null, false, null, null, false, null, null, null, 0, 0, null, null, null), null, null, null, kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), null, null, null);
        }
        return result;
    }

    // Applies default values to the arguments whose bit is set in mask.
    public UserNotificationItem(UserNotificationData notification, Friend userFriend, FriendStatus friendStatus, boolean isLocalNotification, UserNotification userNotification, int mask, DefaultConstructorMarker marker) {
        // Bit 2 clears userFriend, 4 friendStatus, 8 sets isLocalNotification false, and 16 clears
        // userNotification. The notification itself is never defaulted.
        this(notification, (mask & 2) != 0 ? null : userFriend, (mask & 4) != 0 ? null : friendStatus, (mask & 8) != 0 ? false : isLocalNotification, (mask & 16) != 0 ? null : userNotification);
    }
}
