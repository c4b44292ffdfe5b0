/*
 * Wraps one IRLDirectMessage as a list item, adding a last chat, an indicator, an avatar-image
 * flag, a pending member count and selection and search flags. Most getters delegate to the direct
 * message, such as id, name, avatar, creator, members and common group count, while the rest
 * return fields set in the constructor or by setters. Identity is the direct message id: equals,
 * hashCode and hasSameContent compare only ids, while isSameAs also compares the shown fields.
 * copyWith and copyWithDefaults build new items rather than changing this one.
 */
package app.directmessage.item;

import app.directmessage.pivot.CurrentUserDirectMessagePivotComparator;

import app.mute.Muteable;

import app.social.DataItem;

import com.pridalor.core.model.avatar.AvatarComponent;
import com.pridalor.core.model.chat.LastChat;
import com.pridalor.core.model.chat.channel.IRLChatChannel;
import com.pridalor.core.model.directmessages.IRLDirectMessage;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.FriendMappingKt;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DirectMessageItem extends DataItem implements ChatItem {
    private LastChat lastChat;
    /**
     * Must be non-null, since the constructor and most getters call into it directly.
     */
    private IRLDirectMessage directMessage;
    private boolean searchResult;
    private boolean muted;
    private boolean selected;

    private String statusText;

    private String title;

    private int pendingMembersCount;

    private String indicator;

    private final boolean isAvatarImage;

    private final String key = "DM";

    private boolean enabled;

    /**
     * Joins the simple class name and the id, so id 42 gives "DirectMessageItem_42".
     */
    public String getDescription() {
        return DirectMessageItem.class.getSimpleName() + "_" + getId();
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Starts true, and no shown method changes it.
     */
    private boolean visible = true;

    @Override
    public boolean isVisible() {
        return visible;
    }

    private String statusTextDefault = "";

    private int memberCount;

    /**
     * Set by the constructor's isSearchResult argument and by setSearchResultFlag. It is separate
     * from searchResult, and toString prints it under the name isSearchResult.
     */
    private boolean searchResultFlag;

    /**
     * Selection, searchResult and visible are not parameters, so each new item starts with their
     * defaults.
     */
    public DirectMessageItem(String indicator, LastChat lastChat, IRLDirectMessage directMessage, boolean isAvatarImage,
                             int pendingMembersCount, boolean isSearchResult) {
        super();
        this.indicator = indicator;
        this.lastChat = lastChat;
        this.directMessage = directMessage;
        this.isAvatarImage = isAvatarImage;
        this.pendingMembersCount = pendingMembersCount;
        this.searchResultFlag = isSearchResult;
        enabled = true;
        // The member count is read once here, so getMemberCount does not see later changes to the
        // direct message's member list.
        memberCount = directMessage.getMembers().size();
    }

    // Bits set in mask select the default value of the matching argument
    public DirectMessageItem(String indicator, LastChat lastChat, IRLDirectMessage directMessage, boolean isAvatarImage,
                             int pendingMembersCount, boolean isSearchResult, int mask, DefaultConstructorMarker marker) {
        // Bit 0x04 has no default, so directMessage is always passed through. For mask 0x18,
        // isAvatarImage becomes true and pendingMembersCount 0, while the other arguments are used
        // as given.
        this((mask & 1) != 0 ? null : indicator, (mask & 2) != 0 ? null : lastChat, directMessage,
                (mask & 8) != 0 ? true : isAvatarImage, (mask & 0x10) != 0 ? 0 : pendingMembersCount,
                (mask & 0x20) != 0 ? false : isSearchResult);
    }


    @Override
    public void setSelected(boolean isSelected) {
        selected = isSelected;
    }

    @Override
    public boolean isSameAs(DataItem other) {
        if (!(other instanceof DirectMessageItem)) return false;

        // Used for change detection: the two items must refer to the same direct message and also
        // show the same data.
        return sameDirectMessageAs((DirectMessageItem) other);
    }

    /**
     * Compares the main avatars of both direct messages.
     */
    private boolean sameIndicatorAs(DirectMessageItem newItem) {
        return Intrinsics.areEqual(getMainAvatar(), newItem.getMainAvatar());
    }

    private boolean sameDirectMessageAs(DirectMessageItem other) {
        // The first check goes through equals, so items for different direct message ids never
        // match. The current-user pivots are compared with CurrentUserDirectMessagePivotComparator
        // rather than with equals.
        return Intrinsics.areEqual(this, other) &&
                Intrinsics.areEqual(getName(), other.getName()) &&
                isSelected() == other.isSelected() &&
                isMuted() == other.isMuted() &&
                isSearchResult() == other.isSearchResult() &&
                Intrinsics.areEqual(getLastChat(), other.getLastChat()) &&
                Intrinsics.areEqual(getIndicator(), other.getIndicator()) &&
                isSearchResultFlag() == other.isSearchResultFlag() &&
                sameIndicatorAs(other) &&
                CurrentUserDirectMessagePivotComparator.areEqual(directMessage.getCurrentUserPivot(), other.directMessage.getCurrentUserPivot()) &&
                Intrinsics.areEqual(directMessage.getAvatarComponents(), other.directMessage.getAvatarComponents());
    }

    public DirectMessageItem copyWith(
            String indicator,
            LastChat lastChat,
            IRLDirectMessage directMessage,
            boolean isAvatarImage,
            int pendingMembersCount,
            boolean isSearchResult
    ) {
        // Reads no field of this item, so every value comes from the arguments.
        return new DirectMessageItem(indicator, lastChat, directMessage, isAvatarImage, pendingMembersCount, isSearchResult);
    }

    // Bits set in mask keep the matching value of the given item
    public static DirectMessageItem copyWithDefaults(DirectMessageItem item, String indicator, LastChat lastChat,
                                                     IRLDirectMessage directMessage, boolean isAvatarImage,
                                                     int pendingMembersCount, boolean isSearchResult, int mask,
                                                     Object marker) {
        // For mask 0x02 the copy keeps this item's lastChat and takes every other value from the
        // arguments. Bit 0x20 keeps searchResultFlag, not searchResult.
        return item.copyWith((mask & 1) != 0 ? item.indicator : indicator, (mask & 2) != 0 ? item.lastChat : lastChat,
                (mask & 4) != 0 ? item.directMessage : directMessage, (mask & 8) != 0 ? item.isAvatarImage : isAvatarImage,
                (mask & 0x10) != 0 ? item.pendingMembersCount : pendingMembersCount,
                (mask & 0x20) != 0 ? item.searchResultFlag : isSearchResult);
    }

    public List<Friend> getFriends() {
        // Members whose toFriend result is null are dropped, so this list can be shorter than
        // getMemberCount.
        return directMessage.getMembers().stream().map(FriendMappingKt::toFriend).filter(Objects::nonNull).collect(Collectors.toList());
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DirectMessageItem) {
            // Only the ids are compared, so two items for the same direct message are equal even
            // if their last chat or flags differ.
            return getId() == ((DirectMessageItem) other).getId();
        }
        // Other types fall back to the superclass's equals.
        return super.equals(other);
    }

    @Override
    public String toString() {
        return "DirectMessageItem(" +
                "indicator=" + indicator + ", " +
                "lastChat=" + lastChat + ", " +
                "directMessage=" + directMessage + ", " +
                "isAvatarImage=" + isAvatarImage + ", " +
                "pendingMembersCount=" + pendingMembersCount + ", " +
                "isSearchResult=" + searchResultFlag +
                ")";


    }

    @Override
    public int hashCode() {
        // Hashes the same id that equals compares, which keeps the two consistent.
        return Long.hashCode(getId());
    }


    @Override
    public Muteable getCurrentUserPivot() {
        return directMessage.getCurrentUserPivot();
    }

    public String getChannelKey() {
        // Builds the same key as getKey2 from the direct message id.
        return IRLChatChannel.Companion.dmKey(getId(), null);
    }

    /** The direct message's chat channel, as the share sheet selects it. */
    @Override
    public String getKey2() {
        return IRLChatChannel.Companion.dmKey(getId(), null);
    }

    @Override
    public int getStatus() {
        return DirectMessageStatus.statusOf(directMessage);
    }

    @Override
    public String getStatusText() {
        return statusTextDefault;
    }

    @Override
    public String getKey() {
        final String key = directMessage.getKey();
        // A null key from the direct message becomes an empty string, so callers never get null.
        return (key == null) ? "" : key;
    }

    public IRLDirectMessage getDirectMessage() {
        return directMessage;
    }

    @Override
    public String getTitle() {
        return title;
    }


    @Override
    public String getIndicator() {
        return indicator;
    }

    @Override
    public AvatarComponent getMainAvatar() {
        return directMessage.getMainAvatar();
    }

    @Override
    public boolean isAvatarImage() {
        return isAvatarImage;
    }


    @Override
    public long getId() {
        return directMessage.getId();
    }

    @Override
    public LastChat getLastChat() {
        return lastChat;
    }


    @Override
    public String getName() {
        // The name comes from the direct message's title, whereas getTitle returns this item's own
        // title field.
        return directMessage.getTitle();
    }

    @Override
    public String getSubtitle() {
        // The subtitle is the statusText field, not the value of getStatusText.
        return statusText;
    }

    public boolean isSearchResult() {
        return searchResult;
    }

    @Override
    public int getCommonGroupsCount() {
        return directMessage.getCommonGroupsCount();
    }

    @Override
    public boolean isSearchResultFlag() {
        return searchResultFlag;
    }

    @Override
    public void setSearchResultFlag(boolean isSearchResult) {
        searchResultFlag = isSearchResult;
    }

    @Override
    public Friend getCreator() {
        return FriendMappingKt.toFriend(directMessage.getCreator());
    }

    @Override
    public IRLUser getUserToShow(long currentUserId) {
        return directMessage.getUserToShow(currentUserId);
    }

    @Override
    public int getMemberCount() {
        return memberCount;
    }

    @Override
    public boolean hasSameContent(DataItem otherItem) {
        // Matches on id alone, like equals, but is false for any other item type.
        return otherItem instanceof DirectMessageItem && ((ChatItem) otherItem).getId() == getId();
    }
}
