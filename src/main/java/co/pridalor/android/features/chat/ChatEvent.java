/*
 * Defines the events the chat screen can emit, each as a nested subclass of one abstract base.
 * Events with no payload are singletons reached through INSTANCE: their constructors are private
 * and they keep Object's identity equality, so every reference to one of them compares equal.
 * Events with a payload are immutable. Each constructor rejects null for the required fields
 * before storing anything, and equals, hashCode and toString are built from the same fields in the
 * same order, so two events with equal fields behave the same in hash-based collections.
 */
package co.pridalor.android.features.chat;

import co.pridalor.android.permission.domain.entities.PermissionState;

import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.items.ChatItem;
import com.pridalor.core.model.poll.PollSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no state of its own, so each subclass carries all of its data and decides its own
 * equality.
 */
public abstract class ChatEvent {
    /**
     * Private, so callers can only get here through the marker constructor below.
     */
    private ChatEvent() {
    }

    // Entry point for the nested event types; the marker argument is always null.
    public ChatEvent(DefaultConstructorMarker marker) {
        // Delegates to the private constructor; the marker holds no data and is ignored.
        this();
    }

    /**
     * Asks to cancel notifications for one chat channel. channelId is the only nullable field.
     * objectType is passed to Intrinsics.k and is hashed without a null guard, so it must be non-null.
     */
    public static final class CancelChatNotifications extends ChatEvent {
        private final long channelObjectId;
        private final String objectType;
        private final String channelId;

        public CancelChatNotifications(long channelObjectId, String objectType, String channelId) {
            super(null);
            // checkNotNullParameter throws before any field is assigned, so a null objectType
            // never yields a half-built event.
            Intrinsics.checkNotNullParameter(objectType, "objectType");
            this.channelObjectId = channelObjectId;
            this.objectType = objectType;
            // Stored without a check; a null channelId is allowed and is handled explicitly in
            // equals and hashCode.
            this.channelId = channelId;
        }

        public final long getChannelObjectId() {
            return this.channelObjectId;
        }

        public final String getObjectType() {
            return this.objectType;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CancelChatNotifications)) {
                return false;
            }
            CancelChatNotifications that = (CancelChatNotifications) other;
            // The primitive id is compared first with ==. areEqual treats two null channelIds as
            // equal, so two events that both lack a channel id still match.
            return this.channelObjectId == that.channelObjectId
                    && Intrinsics.areEqual(this.objectType, that.objectType)
                    && Intrinsics.areEqual(this.channelId, that.channelId);
        }

        @Override
        public int hashCode() {
            // Fields are folded in declaration order with multiplier 31. For example,
            // channelObjectId 5 gives Long.hashCode 5, then 5 * 31 plus the objectType hash, then
            // that sum * 31 plus the channelId hash.
            int result = Long.hashCode(this.channelObjectId);
            result = result * 31 + this.objectType.hashCode();
            // A null channelId adds 0, which keeps the hash consistent with the null-tolerant
            // equals above.
            result = result * 31 + (this.channelId == null ? 0 : this.channelId.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "CancelChatNotifications(channelObjectId=" + this.channelObjectId + ", objectType=" + this.objectType
                    + ", channelId=" + this.channelId + ")";
        }
    }

    public static final class DismissChat extends ChatEvent {
        /**
         * Created eagerly when the class is initialized. The private constructor prevents a second
         * instance, so comparing against INSTANCE by reference is enough.
         */
        public static final ChatEvent.DismissChat INSTANCE = new ChatEvent.DismissChat();

        private DismissChat() {
            super(null);
        }
    }

    public static final class ShowChatSearch extends ChatEvent {
        /**
         * Same singleton pattern as DismissChat: one eager INSTANCE, a private constructor and
         * identity equality.
         */
        public static final ChatEvent.ShowChatSearch INSTANCE = new ChatEvent.ShowChatSearch();

        private ShowChatSearch() {
            super(null);
        }
    }

    public static final class ShowChatMembers extends ChatEvent {
        public static final ChatEvent.ShowChatMembers INSTANCE = new ChatEvent.ShowChatMembers();

        private ShowChatMembers() {
            super(null);
        }
    }

    public static final class ShowPinnedMessages extends ChatEvent {
        public static final ChatEvent.ShowPinnedMessages INSTANCE = new ChatEvent.ShowPinnedMessages();

        private ShowPinnedMessages() {
            super(null);
        }
    }

    public static final class ShowMediaGallery extends ChatEvent {
        public static final ChatEvent.ShowMediaGallery INSTANCE = new ChatEvent.ShowMediaGallery();

        private ShowMediaGallery() {
            super(null);
        }
    }

    public static final class ShowStarredMessages extends ChatEvent {
        public static final ChatEvent.ShowStarredMessages INSTANCE = new ChatEvent.ShowStarredMessages();

        private ShowStarredMessages() {
            super(null);
        }
    }

    /**
     * Carries a message key and its channel. Both are passed to Intrinsics.k and hashed without a null
     * guard, so neither may be null.
     */
    public static final class NavigateToAddEmojiScreen extends ChatEvent {
        private final String primaryKey;
        private final String channelId;

        public NavigateToAddEmojiScreen(String primaryKey, String channelId) {
            super(null);
            // Checks run in parameter order, so when both arguments are null the error names
            // primaryKey.
            Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            this.primaryKey = primaryKey;
            this.channelId = channelId;
        }

        public final String getPrimaryKey() {
            return this.primaryKey;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToAddEmojiScreen)) {
                return false;
            }
            NavigateToAddEmojiScreen that = (NavigateToAddEmojiScreen) other;
            return Intrinsics.areEqual(this.primaryKey, that.primaryKey)
                    && Intrinsics.areEqual(this.channelId, that.channelId);
        }

        @Override
        public int hashCode() {
            // Order matters here: field hashes 2 and 3 give 2 * 31 + 3 = 65, while the swapped
            // values give 3 * 31 + 2 = 95.
            return this.primaryKey.hashCode() * 31 + this.channelId.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToAddEmojiScreen(primaryKey=" + this.primaryKey + ", channelId=" + this.channelId + ")";
        }
    }

    public static final class NavigateToBreakoutRoom extends ChatEvent {
        private final long groupId;

        public NavigateToBreakoutRoom(long groupId) {
            super(null);
            // Stored unchecked; any long, including zero or a negative value, is accepted.
            this.groupId = groupId;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToBreakoutRoom)) {
                return false;
            }
            NavigateToBreakoutRoom that = (NavigateToBreakoutRoom) other;
            return this.groupId == that.groupId;
        }

        @Override
        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits. The ids 1 and 4294967296 therefore both
            // hash to 1, but equals still tells them apart.
            return Long.hashCode(this.groupId);
        }

        @Override
        public String toString() {
            return "NavigateToBreakoutRoom(groupId=" + this.groupId + ")";
        }
    }

    public static final class NavigateToPollBrowser extends ChatEvent {
        private final String channelId;
        private final PollSettings permissionSettings;

        public NavigateToPollBrowser(String channelId, PollSettings permissionSettings) {
            super(null);
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            // Both fields are required; the settings object is held by reference, not copied.
            Intrinsics.checkNotNullParameter(permissionSettings, "permissionSettings");
            this.channelId = channelId;
            this.permissionSettings = permissionSettings;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        public final PollSettings getPermissionSettings() {
            return this.permissionSettings;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToPollBrowser)) {
                return false;
            }
            NavigateToPollBrowser that = (NavigateToPollBrowser) other;
            // Delegates to PollSettings' own equals, so two browser events match only as far as
            // that type defines equality.
            return Intrinsics.areEqual(this.channelId, that.channelId)
                    && Intrinsics.areEqual(this.permissionSettings, that.permissionSettings);
        }

        @Override
        public int hashCode() {
            // The result depends on PollSettings.hashCode staying consistent with its equals.
            return this.channelId.hashCode() * 31 + this.permissionSettings.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToPollBrowser(channelId=" + this.channelId + ", permissionSettings="
                    + this.permissionSettings + ")";
        }
    }

    public static final class NavigateToNewPoll extends ChatEvent {
        /**
         * Singleton with identity equality, like the other payload-free events.
         */
        public static final ChatEvent.NavigateToNewPoll INSTANCE = new ChatEvent.NavigateToNewPoll();

        private NavigateToNewPoll() {
            super(null);
        }
    }

    public static final class NavigateToBrareRioScreen extends ChatEvent {
        private final String messageKey;

        public NavigateToBrareRioScreen(String messageKey) {
            super(null);
            // messageKey is the only field and must be non-null.
            Intrinsics.checkNotNullParameter(messageKey, "messageKey");
            this.messageKey = messageKey;
        }

        public final String getMessageKey() {
            return this.messageKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateToBrareRioScreen)) {
                return false;
            }
            NavigateToBrareRioScreen that = (NavigateToBrareRioScreen) other;
            return Intrinsics.areEqual(this.messageKey, that.messageKey);
        }

        @Override
        public int hashCode() {
            // Uses the key's String hash directly, which matches the single-field equals.
            return this.messageKey.hashCode();
        }

        @Override
        public String toString() {
            return "NavigateToBrareRioScreen(messageKey=" + this.messageKey + ")";
        }
    }

    public static final class ShowPollResults extends ChatEvent {
        /**
         * Singleton with identity equality; it carries no poll data.
         */
        public static final ChatEvent.ShowPollResults INSTANCE = new ChatEvent.ShowPollResults();

        private ShowPollResults() {
            super(null);
        }
    }

    public static final class ShareMedia extends ChatEvent {
        private final String shareUrl;
        private final String messageKey;

        public ShareMedia(String shareUrl, String messageKey) {
            super(null);
            // Only shareUrl is checked; messageKey may be null.
            Intrinsics.checkNotNullParameter(shareUrl, "shareUrl");
            this.shareUrl = shareUrl;
            this.messageKey = messageKey;
        }

        public final String getShareUrl() {
            return this.shareUrl;
        }

        public final String getMessageKey() {
            return this.messageKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShareMedia)) {
                return false;
            }
            ShareMedia that = (ShareMedia) other;
            return Intrinsics.areEqual(this.shareUrl, that.shareUrl)
                    && Intrinsics.areEqual(this.messageKey, that.messageKey);
        }

        @Override
        public int hashCode() {
            // A null messageKey adds 0, so ShareMedia(url, null) hashes to url.hashCode() * 31.
            return this.shareUrl.hashCode() * 31 + (this.messageKey == null ? 0 : this.messageKey.hashCode());
        }

        @Override
        public String toString() {
            return "ShareMedia(shareUrl=" + this.shareUrl + ", messageKey=" + this.messageKey + ")";
        }
    }

    /**
     * Carries everything the options sheet needs. chat, channelId and permission go through Intrinsics.k
     * and are hashed directly. event may be null. event, isChatCreator and isBrareRio have no
     * getter but still take part in equals and hashCode.
     */
    public static final class ShowChatOptions extends ChatEvent {
        private final ChatItem chat;
        /**
         * Stored as a raw int with no range check.
         */
        private final int channelType;
        private final Event event;
        private final String channelId;
        private final boolean isCurrentUser;
        private final boolean isChatCreator;
        private final boolean isBrareRio;
        private final PermissionState permission;

        public ShowChatOptions(ChatItem chat, int channelType, Event event, String channelId, boolean isCurrentUser, boolean isChatCreator, boolean isBrareRio, PermissionState permission) {
            super(null);
            Intrinsics.checkNotNullParameter(chat, "chat");
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            // Checks run in parameter order, so when several values are null the error names the
            // first of chat, channelId and permission.
            Intrinsics.checkNotNullParameter(permission, "permission");
            this.chat = chat;
            this.channelType = channelType;
            this.event = event;
            this.channelId = channelId;
            this.isCurrentUser = isCurrentUser;
            this.isChatCreator = isChatCreator;
            this.isBrareRio = isBrareRio;
            this.permission = permission;
        }

        public final ChatItem getChat() {
            return this.chat;
        }

        public final int getChannelType() {
            return this.channelType;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        public final boolean isCurrentUser() {
            return this.isCurrentUser;
        }

        public final PermissionState getPermission() {
            return this.permission;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowChatOptions)) {
                return false;
            }
            ShowChatOptions that = (ShowChatOptions) other;
            // The comparisons follow field declaration order, and && stops at the first field that
            // differs.
            return Intrinsics.areEqual(this.chat, that.chat)
                    && this.channelType == that.channelType
                    && Intrinsics.areEqual(this.event, that.event)
                    && Intrinsics.areEqual(this.channelId, that.channelId)
                    && this.isCurrentUser == that.isCurrentUser
                    && this.isChatCreator == that.isChatCreator
                    && this.isBrareRio == that.isBrareRio
                    && Intrinsics.areEqual(this.permission, that.permission);
        }

        @Override
        public int hashCode() {
            int result = this.chat.hashCode();
            result = result * 31 + this.channelType;
            // A null event adds 0 here, matching areEqual's treatment of two nulls as equal.
            result = result * 31 + (this.event == null ? 0 : this.event.hashCode());
            result = result * 31 + this.channelId.hashCode();
            // Each boolean adds 1 or 0 after the running result is multiplied by 31. Flipping only
            // isBrareRio therefore changes the hash by exactly 1.
            result = result * 31 + (this.isCurrentUser ? 1 : 0);
            result = result * 31 + (this.isChatCreator ? 1 : 0);
            result = result * 31 + (this.isBrareRio ? 1 : 0);
            result = result * 31 + this.permission.hashCode();
            return result;
        }

        @Override
        public String toString() {
            // Prints every field, including the three that have no getter.
            return "ShowChatOptions(chat=" + this.chat + ", channelType=" + this.channelType + ", event=" + this.event
                    + ", channelId=" + this.channelId + ", isCurrentUser=" + this.isCurrentUser + ", isChatCreator="
                    + this.isChatCreator + ", isBrareRio=" + this.isBrareRio + ", permission=" + this.permission
                    + ")";
        }
    }

    public static final class ShowError extends ChatEvent {
        /**
         * No null check, so a ShowError may carry a null throwable.
         */
        private final Throwable throwable;

        public ShowError(Throwable throwable) {
            super(null);
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowError)) {
                return false;
            }
            ShowError that = (ShowError) other;
            // Throwable does not override Object.equals, so unless a subclass does, two ShowError
            // events match only when they wrap the same Throwable object or both wrap null.
            return Intrinsics.areEqual(this.throwable, that.throwable);
        }

        @Override
        public int hashCode() {
            // A null throwable hashes to 0, which keeps the hash consistent with equals.
            return this.throwable == null ? 0 : this.throwable.hashCode();
        }

        @Override
        public String toString() {
            return "ShowError(throwable=" + this.throwable + ")";
        }
    }

    public static final class ShowGroupAtCapacity extends ChatEvent {
        private final long groupId;
        private final String groupKey;

        public ShowGroupAtCapacity(long groupId, String groupKey) {
            super(null);
            // groupKey is required; groupId is a primitive and is taken as given.
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            this.groupId = groupId;
            this.groupKey = groupKey;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getGroupKey() {
            return this.groupKey;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowGroupAtCapacity)) {
                return false;
            }
            ShowGroupAtCapacity that = (ShowGroupAtCapacity) other;
            return this.groupId == that.groupId
                    && Intrinsics.areEqual(this.groupKey, that.groupKey);
        }

        @Override
        public int hashCode() {
            // Two-field fold. For example, groupId 1 gives 1 * 31 plus the groupKey hash.
            return Long.hashCode(this.groupId) * 31 + this.groupKey.hashCode();
        }

        @Override
        public String toString() {
            return "ShowGroupAtCapacity(groupId=" + this.groupId + ", groupKey=" + this.groupKey + ")";
        }
    }

    public static final class ShowLoadingIndicator extends ChatEvent {
        /**
         * Singleton with identity equality, like the other payload-free events.
         */
        public static final ChatEvent.ShowLoadingIndicator INSTANCE = new ChatEvent.ShowLoadingIndicator();

        private ShowLoadingIndicator() {
            super(null);
        }
    }

    public static final class ShowReactionSheet extends ChatEvent {
        private final String primaryKey;
        private final String channelId;
        private final int channelType;
        private final long channelObjectId;

        public ShowReactionSheet(String primaryKey, String channelId, int channelType, long channelObjectId) {
            super(null);
            Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
            // Only the two strings are checked; channelType and channelObjectId are primitives
            // stored unvalidated.
            Intrinsics.checkNotNullParameter(channelId, "channelId");
            this.primaryKey = primaryKey;
            this.channelId = channelId;
            this.channelType = channelType;
            this.channelObjectId = channelObjectId;
        }

        public final String getPrimaryKey() {
            return this.primaryKey;
        }

        public final String getChannelId() {
            return this.channelId;
        }

        public final int getChannelType() {
            return this.channelType;
        }

        public final long getChannelObjectId() {
            return this.channelObjectId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowReactionSheet)) {
                return false;
            }
            ShowReactionSheet that = (ShowReactionSheet) other;
            return Intrinsics.areEqual(this.primaryKey, that.primaryKey)
                    && Intrinsics.areEqual(this.channelId, that.channelId)
                    && this.channelType == that.channelType
                    && this.channelObjectId == that.channelObjectId;
        }

        @Override
        public int hashCode() {
            // The strings are folded first, then the int, then the long through Long.hashCode, all
            // with multiplier 31 in declaration order.
            int result = this.primaryKey.hashCode();
            result = result * 31 + this.channelId.hashCode();
            result = result * 31 + this.channelType;
            result = result * 31 + Long.hashCode(this.channelObjectId);
            return result;
        }

        @Override
        public String toString() {
            return "ShowReactionSheet(primaryKey=" + this.primaryKey + ", channelId=" + this.channelId
                    + ", channelType=" + this.channelType + ", channelObjectId=" + this.channelObjectId + ")";
        }
    }

    public static final class ShowChatNotFound extends ChatEvent {
        /**
         * Singleton with identity equality, like the other payload-free events.
         */
        public static final ChatEvent.ShowChatNotFound INSTANCE = new ChatEvent.ShowChatNotFound();

        private ShowChatNotFound() {
            super(null);
        }
    }

    public static final class ShowChatSendOptions extends ChatEvent {
        private final ChatMessageSendBottomDialog.SendOptions options;

        public ShowChatSendOptions(ChatMessageSendBottomDialog.SendOptions options) {
            super(null);
            // options is the only field and must be non-null.
            Intrinsics.checkNotNullParameter(options, "options");
            this.options = options;
        }

        public final ChatMessageSendBottomDialog.SendOptions getOptions() {
            return this.options;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowChatSendOptions)) {
                return false;
            }
            ShowChatSendOptions that = (ShowChatSendOptions) other;
            // Delegates entirely to the options type's own equals and hashCode.
            return Intrinsics.areEqual(this.options, that.options);
        }

        @Override
        public int hashCode() {
            return this.options.hashCode();
        }

        @Override
        public String toString() {
            return "ShowChatSendOptions(options=" + this.options + ")";
        }
    }
}
