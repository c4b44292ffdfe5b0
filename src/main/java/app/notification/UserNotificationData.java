/*
 * Holds one notification row for display, built either from a stored UserNotification or directly
 * by the app for its own prompts. The Companion factory copies the IRL notification's fields and
 * turns its sender and receiver users into Friend objects. It then sets the seen and tapped flags
 * after construction. The message text comes from one of two sources, raw text or a string
 * resource id, and resolveMessage picks between them. equals and hashCode cover every constructor
 * field but not the two flags. The masked constructor fills defaults for omitted arguments.
 */
package app.notification;

import android.content.Context;

import com.pridalor.core.model.notifications.IRLUserNotification;
import com.pridalor.core.model.notifications.UserNotification;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.User;

import app.chat.UserUtilsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserNotificationData {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private String action;
    private String formattedMessage;
    private final boolean isDirectMessage;
    private final boolean isGroup;
    private final boolean isInvite;
    private final boolean isReasonDeleted;
    private final boolean isSecondary;
    private final boolean isSyncContacts;
    private final boolean isUser;
    private String image;
    /**
     * The only field required to be non-null, checked in the constructor. hashCode reads it
     * without a null check.
     */
    private final String notificationId;
    private String objectName;
    /**
     * Caller-supplied and changeable through setObjectValue. It takes part in equals and hashCode,
     * so changing it while the object sits in a hash set or map changes its hash.
     */
    private Object objectValue;
    private final Friend receiver;
    private String timeAgo;
    /**
     * Raw message text. When null, resolveMessage falls back to messageResId.
     */
    private String messageInternal;
    private Integer messageResId;
    private Friend user;
    // The stored activity's seen and tapped flags (fromUserNotification); false on the app's own rows. Not in equals.
    private boolean seen;
    private boolean actioned;

    // The companion's factory as a static member, as Kotlin callers name it on the class.
    public static UserNotificationData fromUserNotification(UserNotification userNotification, Object objectValue) {
        return Companion.fromUserNotification(userNotification, objectValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Throws if userNotification is null. Both user and receiver become Friend objects through
         * toFriend only when present, otherwise null. The caller supplies objectValue as it is.
         */
        public final UserNotificationData fromUserNotification(UserNotification userNotification, Object objectValue) {
            Intrinsics.checkNotNullParameter(userNotification, "userNotification");
            IRLUserNotification irlNotification = userNotification.getIrlNotification();
            User user;
            User receiverUser;
            // Mask 8 sets only bit 8, the messageResId slot, so it is forced to null, which
            // matches the null already passed. Every other argument is used as given.
            UserNotificationData data = new UserNotificationData(irlNotification.getNotificationId(), irlNotification.getTimeAgo(), irlNotification.getMessage(), (Integer) null, userNotification.getFormattedMessage(), irlNotification.getObjectName(), irlNotification.getAction(), irlNotification.getImage(), irlNotification.isSecondary(), (user = userNotification.getUser()) != null ? UserUtilsKt.toFriend(user) : null, (receiverUser = userNotification.getReceiverUser()) != null ? UserUtilsKt.toFriend(receiverUser) : null, irlNotification.isInvite(), irlNotification.isGroup(), irlNotification.isDirectMessage(), irlNotification.isUser(), irlNotification.isSyncContacts(), irlNotification.isReasonDeleted(), objectValue, 8, (DefaultConstructorMarker) null);
            // The constructor has no parameters for these flags. They must be copied after
            // construction or they would stay false.
            data.seen = irlNotification.getSeen();
            data.actioned = irlNotification.getTapped();
            return data;
        }
    }

    /**
     * Only notificationId is checked for null. seen and actioned start false here and are set only
     * by the Companion factory.
     */
    public UserNotificationData(String notificationId, String timeAgo, String messageInternal, Integer messageResId, String formattedMessage, String objectName, String action, String image, boolean isSecondary, Friend user, Friend receiver, boolean isInvite, boolean isGroup, boolean isDirectMessage, boolean isUser, boolean isSyncContacts, boolean isReasonDeleted, Object objectValue) {
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        this.notificationId = notificationId;
        this.timeAgo = timeAgo;
        this.messageInternal = messageInternal;
        this.messageResId = messageResId;
        this.formattedMessage = formattedMessage;
        this.objectName = objectName;
        this.action = action;
        this.image = image;
        this.isSecondary = isSecondary;
        this.user = user;
        this.receiver = receiver;
        this.isInvite = isInvite;
        this.isGroup = isGroup;
        this.isDirectMessage = isDirectMessage;
        this.isUser = isUser;
        this.isSyncContacts = isSyncContacts;
        this.isReasonDeleted = isReasonDeleted;
        this.objectValue = objectValue;
    }

    public final String getAction() {
        return this.action;
    }

    public final String getFormattedMessage() {
        return this.formattedMessage;
    }

    /**
     * Builds a new list on each call with at most two entries: the sender first, then the
     * receiver. Null ones are skipped, so the list is empty when both are null.
     */
    public final List<Friend> getFriends() {
        ArrayList arrayList = new ArrayList();
        Friend friend = this.user;
        if (friend != null) {
            arrayList.add(friend);
        }
        Friend receiverFriend = this.receiver;
        if (receiverFriend != null) {
            arrayList.add(receiverFriend);
        }
        return arrayList;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getNotificationId() {
        return this.notificationId;
    }

    public final String getObjectName() {
        return this.objectName;
    }

    public final Object getObjectValue() {
        return this.objectValue;
    }

    public final String getTimeAgo() {
        return this.timeAgo;
    }

    /**
     * True when there is a receiver or the row is marked secondary. isPrimary is its exact
     * negation.
     */
    public final boolean hasReceiverOrSecondary() {
        if (this.receiver != null || this.isSecondary) {
            return true;
        }
        return false;
    }

    public final boolean isInvite() {
        return this.isInvite;
    }

    public final boolean isPrimary() {
        return !hasReceiverOrSecondary();
    }

    public final boolean isSeen() {
        return this.seen;
    }

    public final boolean isActioned() {
        return this.actioned;
    }

    public final boolean isReasonDeleted() {
        return this.isReasonDeleted;
    }

    public final boolean isSyncContacts() {
        return this.isSyncContacts;
    }

    public final void setObjectValue(Object obj) {
        this.objectValue = obj;
    }

    // Uses the explicit message text, else the string resource, else an empty string.
    public final String resolveMessage(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String resolvedString = this.messageInternal;
        if (resolvedString == null) {
            Integer num = this.messageResId;
            if (num != null) {
                // context.getString throws if the id does not name a string resource.
                resolvedString = context.getString(num.intValue());
            } else {
                resolvedString = null;
            }
            // Reached when messageResId was also null. Callers get an empty string, never null.
            if (resolvedString == null) {
                resolvedString = "";
            }
        }
        return resolvedString;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserNotificationData)) {
            return false;
        }
        UserNotificationData userNotificationData = (UserNotificationData) obj;
        // Compares all eighteen constructor fields in declaration order. seen and actioned are
        // left out, so two rows differing only in those flags are equal.
        if (!Intrinsics.areEqual(this.notificationId, userNotificationData.notificationId) || !Intrinsics.areEqual(this.timeAgo, userNotificationData.timeAgo) || !Intrinsics.areEqual(this.messageInternal, userNotificationData.messageInternal) || !Intrinsics.areEqual(this.messageResId, userNotificationData.messageResId) || !Intrinsics.areEqual(this.formattedMessage, userNotificationData.formattedMessage) || !Intrinsics.areEqual(this.objectName, userNotificationData.objectName) || !Intrinsics.areEqual(this.action, userNotificationData.action) || !Intrinsics.areEqual(this.image, userNotificationData.image) || this.isSecondary != userNotificationData.isSecondary || !Intrinsics.areEqual(this.user, userNotificationData.user) || !Intrinsics.areEqual(this.receiver, userNotificationData.receiver) || this.isInvite != userNotificationData.isInvite || this.isGroup != userNotificationData.isGroup || this.isDirectMessage != userNotificationData.isDirectMessage || this.isUser != userNotificationData.isUser || this.isSyncContacts != userNotificationData.isSyncContacts || this.isReasonDeleted != userNotificationData.isReasonDeleted || !Intrinsics.areEqual(this.objectValue, userNotificationData.objectValue)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the same fields as equals. Null references add 0 and
        // booleans add 1 or 0, with int overflow wrapping. For example, an id hashing to 5
        // followed by a null timeAgo gives (5*31 + 0)*31 = 4805 before the next field.
        int result = this.notificationId.hashCode() * 31;
        result = (result + (this.timeAgo == null ? 0 : this.timeAgo.hashCode())) * 31;
        result = (result + (this.messageInternal == null ? 0 : this.messageInternal.hashCode())) * 31;
        result = (result + (this.messageResId == null ? 0 : this.messageResId.hashCode())) * 31;
        result = (result + (this.formattedMessage == null ? 0 : this.formattedMessage.hashCode())) * 31;
        result = (result + (this.objectName == null ? 0 : this.objectName.hashCode())) * 31;
        result = (result + (this.action == null ? 0 : this.action.hashCode())) * 31;
        result = (result + (this.image == null ? 0 : this.image.hashCode())) * 31;
        result = (result + (this.isSecondary ? 1 : 0)) * 31;
        result = (result + (this.user == null ? 0 : this.user.hashCode())) * 31;
        result = (result + (this.receiver == null ? 0 : this.receiver.hashCode())) * 31;
        result = (result + (this.isInvite ? 1 : 0)) * 31;
        result = (result + (this.isGroup ? 1 : 0)) * 31;
        result = (result + (this.isDirectMessage ? 1 : 0)) * 31;
        result = (result + (this.isUser ? 1 : 0)) * 31;
        result = (result + (this.isSyncContacts ? 1 : 0)) * 31;
        result = (result + (this.isReasonDeleted ? 1 : 0)) * 31;
        Object obj = this.objectValue;
        return result + (obj == null ? 0 : obj.hashCode());
    }

    @Override
    public final String toString() {
        // Lists the same fields as equals, so seen and actioned do not appear.
        return "UserNotificationData(notificationId=" + this.notificationId + ", timeAgo=" + this.timeAgo
                + ", messageInternal=" + this.messageInternal + ", messageResId=" + this.messageResId
                + ", formattedMessage=" + this.formattedMessage + ", objectName=" + this.objectName
                + ", action=" + this.action + ", image=" + this.image + ", isSecondary=" + this.isSecondary
                + ", user=" + this.user + ", receiver=" + this.receiver + ", isInvite=" + this.isInvite
                + ", isGroup=" + this.isGroup + ", isDirectMessage=" + this.isDirectMessage
                + ", isUser=" + this.isUser + ", isSyncContacts=" + this.isSyncContacts
                + ", isReasonDeleted=" + this.isReasonDeleted + ", objectValue=" + this.objectValue + ")";
    }

    // Applies default values to the arguments whose bit is set in mask.
    public UserNotificationData(String notificationId, String timeAgo, String messageInternal, Integer messageResId, String formattedMessage, String objectName, String action, String image, boolean isSecondary, Friend user, Friend receiver, boolean isInvite, boolean isGroup, boolean isDirectMessage, boolean isUser, boolean isSyncContacts, boolean isReasonDeleted, Object objectValue, int mask, DefaultConstructorMarker marker) {
        // Each bit stands for one argument by position: 2 is timeAgo, 4 messageInternal, 8
        // messageResId and so on, up to 131072 for objectValue. Set bits replace the argument with
        // null or false. Bit 1 (notificationId) and bit 256 (isSecondary) are never tested, so
        // those two always come through as given.
        this(notificationId, (mask & 2) != 0 ? null : timeAgo, (mask & 4) != 0 ? null : messageInternal, (mask & 8) != 0 ? null : messageResId, (mask & 16) != 0 ? null : formattedMessage, (mask & 32) != 0 ? null : objectName, (mask & 64) != 0 ? null : action, (mask & 128) != 0 ? null : image, isSecondary, (mask & 512) != 0 ? null : user, (mask & 1024) != 0 ? null : receiver, (mask & 2048) != 0 ? false : isInvite, (mask & 4096) != 0 ? false : isGroup, (mask & 8192) != 0 ? false : isDirectMessage, (mask & 16384) != 0 ? false : isUser, (mask & 32768) != 0 ? false : isSyncContacts, (mask & 65536) != 0 ? false : isReasonDeleted, (mask & 131072) != 0 ? null : objectValue);
    }
}
