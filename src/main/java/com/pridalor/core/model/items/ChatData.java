/*
 * Holds the display state of one chat message and builds it from a Message through the nested
 * factory. create reads the IRLMessage fields and turns each raw metadata entry into a
 * ChatMetaDataItem with a caller-supplied function. It then derives thread, poll, prompt and
 * welnovel data; the poll step reads the converted list, so conversion has to run first. The query
 * methods classify the message by its URLs, send status and attached data, and getPreviewText
 * picks a short text from the first metadata item. equals and hashCode cover every field, while
 * isSameContent, isSameMetadata and isSameThreadData each compare a narrower slice.
 */
package com.pridalor.core.model.items;

import app.ui.items.ChatMetaDataItem;
import app.ui.items.InviteItem;
import app.ui.items.PollItem;

import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.extensions.StringKt;
import com.pridalor.core.model.ResponseType;
import com.pridalor.core.model.chat.IRLLinkMetadata;
import com.pridalor.core.model.chat.message.IRLMessage;
import com.pridalor.core.model.chat.message.Message;
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata;
import com.pridalor.core.model.event.Plan;
import com.pridalor.core.model.items.thread.ThreadType;
import com.pridalor.core.model.user.Friend;

import app.chat.UserImageMappers;

import welnovel.WelnovelData;
import poll.PollMessageData;
import prompt.PromptData;
import irl.thread.model.ThreadMessageData;
import irl.thread.model.ThreadUsers;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Of the shown methods, setShowDate is the only one that changes an instance after construction;
 * every other field keeps its constructor value.
 */
public final class ChatData {
    /**
     * Built through the marker constructor with null, which only forwards to the private
     * no-argument one.
     */
    public static final ChatData.ChatDataFactory Companion = new ChatData.ChatDataFactory(null);

    /**
     * Mask 520093712 is 0x1F000010. It defaults messageType, the poll, prompt and welnovel data,
     * metadataType and userRoleType (which becomes NONE). Without the 0x10000000 bit, the null
     * userRoleType would fail the constructor's null check. The explicit sendStatus is 0, not the
     * default 2.
     */
    private static final ChatData EMPTY = new ChatData("", 0.0, null, null, null, null, null, null, null, null, null, null, null,
            null, null, 0, false, false, null, null, null, CollectionsKt.emptyList(), null, null, null, null, null, null, null, 520093712,
            null);

    /**
     * The primary key.
     */
    private String primaryKey;

    /**
     * Copied as a double from the IRLMessage; createPromptData truncates it to a long before
     * multiplying by 1000.
     */
    private double timestamp;
    /**
     * Message key.
     */
    private String key;
    /**
     * Raw message string.
     */
    private String message;
    /**
     * Type of message.
     */
    private String messageType;
    /**
     * Image URL.
     */
    private String imageUrl;
    /**
     * Video URL.
     */
    private String videoUrl;

    private Long videoMillisecondsDuration;

    private String audioUrl;

    private Long audioMillisecondsDuration;
    /**
     * Metadata for preview link.
     */
    private IRLLinkMetadata linkPreview;
    /**
     * Url.
     */
    private String url;
    /**
     * User data.
     */
    private Friend user;
    /**
     * Contact data
     */
    private Friend contact;
    /**
     * Key of reply message.
     */
    private String replyChatKey;
    /**
     * Send status of message.
     */
    private int sendStatus;
    /**
     * Flag which determines whether the date of this message is shown.
     */
    private boolean showDate;
    /**
     * A flag that indicates deleting a message.
     */
    private boolean isDeleted;

    private Integer mediaWidth;

    private Integer mediaHeight;

    private String thumbnail;
    /**
     * Message metadata.
     */
    private final List<ChatMetaDataItem> metadata;
    /**
     * Parent message id.
     */
    private final String parentMessageId;
    /**
     * Contains all information if this message is a threads parent.
     */
    private final ThreadMessageData threadMessageData;

    /**
     * Non-null only when create found a poll item on a POLL-typed message; isPoll tests this, and
     * isVisualMediaOnly excludes such messages.
     */
    private final PollMessageData pollMessageData;

    /**
     * Set by createPromptData only when the message has a prompt title and at least one response
     * type name; isPrompt tests it.
     */
    private final PromptData promptMessageData;
    /**
     * isWelnovel treats any non-null value here as a welnovel message.
     */
    private final WelnovelData welnoVelMessageData;
    /**
     * Type of the first raw metadata entry, or the message type when there are none; see create.
     */
    private final String metadataType;

    /**
     * Never null after construction: the constructor rejects null and the defaults constructor
     * substitutes NONE.
     */
    private UserRoleType userRoleType;

    /**
     * Only primaryKey, metadata and userRoleType are checked for null; every other reference may
     * be null. The metadata list is stored as passed, not copied, so it stays shared with whoever
     * built it.
     */
    public ChatData(String primaryKey, double timestamp, String key, String message, String messageType, String imageUrl, String videoUrl, Long videoMillisecondsDuration, String audioUrl, Long audioMillisecondsDuration, IRLLinkMetadata linkPreview, String url, Friend user, Friend contact, String replyChatKey, int sendStatus, boolean showDate, boolean isDeleted, Integer mediaWidth, Integer mediaHeight, String thumbnail, List<ChatMetaDataItem> metadata, String parentMessageId, ThreadMessageData threadMessageData, PollMessageData pollMessageData, PromptData promptMessageData, WelnovelData welnoVelMessageData, String metadataType, UserRoleType userRoleType) {
        Intrinsics.checkNotNullParameter(primaryKey, "primaryKey");
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        Intrinsics.checkNotNullParameter(userRoleType, "userRoleType");
        this.primaryKey = primaryKey;
        this.timestamp = timestamp;
        this.key = key;
        this.message = message;
        this.messageType = messageType;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.videoMillisecondsDuration = videoMillisecondsDuration;
        this.audioUrl = audioUrl;
        this.audioMillisecondsDuration = audioMillisecondsDuration;
        this.linkPreview = linkPreview;
        this.url = url;
        this.user = user;
        this.contact = contact;
        this.replyChatKey = replyChatKey;
        this.sendStatus = sendStatus;
        this.showDate = showDate;
        this.isDeleted = isDeleted;
        this.mediaWidth = mediaWidth;
        this.mediaHeight = mediaHeight;
        this.thumbnail = thumbnail;
        this.metadata = metadata;
        this.parentMessageId = parentMessageId;
        this.threadMessageData = threadMessageData;
        this.pollMessageData = pollMessageData;
        this.promptMessageData = promptMessageData;
        this.welnoVelMessageData = welnoVelMessageData;
        this.metadataType = metadataType;
        this.userRoleType = userRoleType;
    }

    // Constructor with default values; each set bit of the mask selects the default for that parameter.
    public ChatData(String primaryKey, double timestamp, String key, String message, String messageType, String imageUrl, String videoUrl, Long videoMillisecondsDuration, String audioUrl, Long audioMillisecondsDuration, IRLLinkMetadata linkPreview, String url, Friend user, Friend contact, String replyChatKey, int sendStatus, boolean showDate, boolean isDeleted, Integer mediaWidth, Integer mediaHeight, String thumbnail, List metadata, String parentMessageId, ThreadMessageData threadMessageData, PollMessageData pollMessageData, PromptData promptMessageData, WelnovelData welnoVelMessageData, String metadataType, UserRoleType userRoleType, int mask, DefaultConstructorMarker marker) {
        // primaryKey has no mask bit and the 0x1 bit is never tested, so primaryKey always passes
        // through and still fails the null check if null. Example: mask 0x8000 | 0x200000 gives
        // sendStatus 2 and an empty metadata list, whatever was passed for those two.
        this(primaryKey, (mask & 2) != 0 ? 0.0 : timestamp, (mask & 4) != 0 ? null : key, (mask & 8) != 0 ? null : message,
                (mask & 0x10) != 0 ? null : messageType, (mask & 0x20) != 0 ? null : imageUrl, (mask & 0x40) != 0 ? null : videoUrl,
                (mask & 0x80) != 0 ? null : videoMillisecondsDuration, (mask & 0x100) != 0 ? null : audioUrl, (mask & 0x200) != 0 ? null : audioMillisecondsDuration,
                (mask & 0x400) != 0 ? null : linkPreview, (mask & 0x800) != 0 ? null : url, (mask & 0x1000) != 0 ? null : user,
                (mask & 0x2000) != 0 ? null : contact, (mask & 0x4000) != 0 ? null : replyChatKey, (mask & 0x8000) != 0 ? 2 : sendStatus,
                (mask & 0x10000) != 0 ? false : showDate, (mask & 0x20000) != 0 ? false : isDeleted, (mask & 0x40000) != 0 ? null : mediaWidth,
                (mask & 0x80000) != 0 ? null : mediaHeight, (mask & 0x100000) != 0 ? null : thumbnail,
                (mask & 0x200000) != 0 ? CollectionsKt.emptyList() : metadata, (mask & 0x400000) != 0 ? null : parentMessageId,
                (mask & 0x800000) != 0 ? null : threadMessageData, (mask & 0x1000000) != 0 ? null : pollMessageData,
                (mask & 0x2000000) != 0 ? null : promptMessageData, (mask & 0x4000000) != 0 ? null : welnoVelMessageData,
                (mask & 0x8000000) != 0 ? null : metadataType, (mask & 0x10000000) != 0 ? UserRoleType.NONE : userRoleType);
    }

    /**
     * Returns the one shared EMPTY instance on every call; because setShowDate mutates it, a
     * change made through one caller is seen by all others.
     */
    public static final ChatData getEmptyChatData() {
        return EMPTY;
    }

    /**
     * Compares only the fields listed here. Keys, message type, image URL, durations, sizes,
     * thumbnail, metadata and the thread, poll, prompt and welnovel data are ignored. timestamp uses
     * !=, so a NaN timestamp never matches itself here, unlike equals, which uses Double.compare.
     */
    public final boolean isSameContent(ChatData other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (!Intrinsics.areEqual(message, other.message) || timestamp != other.timestamp || !Intrinsics.areEqual(videoUrl, other.videoUrl)
                || !Intrinsics.areEqual(audioUrl, other.audioUrl) || !Intrinsics.areEqual(linkPreview, other.linkPreview)
                || !Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        Friend user = this.user;
        // Friends are matched with isSameUser rather than equals. Two nulls count as the same, a
        // null on this side against a non-null other does not, and a non-null on this side leaves
        // the answer to isSameUser.
        if (!(user == null && other.user == null || user != null && user.isSameUser(other.user))) {
            return false;
        }
        Friend contact = this.contact;
        // Contact follows the same null rule as user; after it, the reply key, send status, both
        // flags and the role must all match.
        return (contact == null && other.contact == null || contact != null && contact.isSameUser(other.contact))
                && Intrinsics.areEqual(replyChatKey, other.replyChatKey) && sendStatus == other.sendStatus
                && showDate == other.showDate && isDeleted == other.isDeleted && userRoleType == other.userRoleType;
    }

    public final boolean isSameMetadata(ChatData other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Checking sizes first keeps other.metadata.get(index) within range in the loop; two empty
        // lists count as the same.
        if (other.metadata.size() != this.metadata.size()) {
            return false;
        }
        List<Boolean> matches = new ArrayList<>(this.metadata.size());
        int index = 0;
        // Items are paired by position, so the same items in another order count as different.
        // Each pair must be equal and also pass isContentTheSame, which runs only when equals
        // holds.
        for (ChatMetaDataItem item : this.metadata) {
            ChatMetaDataItem otherItem = other.metadata.get(index);
            matches.add(Intrinsics.areEqual(item, otherItem) && item.isContentTheSame(otherItem));
            index++;
        }
        // Every pair is evaluated before this scan; a single false makes the whole result false.
        for (Boolean match : matches) {
            if (!match) {
                return false;
            }
        }
        return true;
    }

    public final boolean isSameThreadData(ChatData other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Beyond equals on the whole ThreadMessageData, message count, entity id, entity type and
        // users are compared one by one. When neither side has thread data, each comparison sees
        // null against null and the method returns true.
        if (Intrinsics.areEqual(other.parentMessageId, this.parentMessageId) && Intrinsics.areEqual(other.threadMessageData, this.threadMessageData)) {
            ThreadMessageData otherThread = other.threadMessageData;
            ThreadMessageData thread = this.threadMessageData;
            Integer otherCount = otherThread != null ? Integer.valueOf(otherThread.getMessagesCount()) : null;
            if (Intrinsics.areEqual(otherCount, thread != null ? Integer.valueOf(thread.getMessagesCount()) : null)) {
                Long otherEntityId = otherThread != null ? Long.valueOf(otherThread.getEntityId()) : null;
                if (Intrinsics.areEqual(otherEntityId, thread != null ? Long.valueOf(thread.getEntityId()) : null)) {
                    ThreadType otherType = otherThread != null ? otherThread.getEntityType() : null;
                    // Entity type is compared by reference, not with equals.
                    if (otherType == (thread != null ? thread.getEntityType() : null)) {
                        ThreadUsers otherUsers = otherThread != null ? otherThread.getThreadUsers() : null;
                        if (Intrinsics.areEqual(otherUsers, thread != null ? thread.getThreadUsers() : null)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final String getPreviewText() {
        // With no metadata the raw message text is the preview, and it may be null.
        if (!hasMetadata()) {
            return this.message;
        }
        // Only the first metadata item is consulted; later items never affect the preview.
        ChatMetaDataItem item = metadata.get(0);
        IRLMessageMetadata.Companion metadataCompanion = IRLMessageMetadata.Companion;
        // Group items prefer their title and fall back to their name; with no group item the
        // method reaches the final null.
        if (metadataCompanion.isGroup(item.getType())) {
            GroupItem group = item.getGroupItem();
            if (group != null) {
                String title = group.getTitle();
                if (title != null) {
                    return title;
                }
            }
            GroupItem group1 = item.getGroupItem();
            if (group1 != null) {
                return group1.getName();
            }
        } else {
            // Any type that is neither group nor event previews as the item's key.
            if (!metadataCompanion.isEvent(item.getType())) {
                return item.getKey();
            }
            // Event items preview as the plan title; when the invite, plan or title is missing the
            // result is null.
            InviteItem invite = item.getInviteItem();
            if (invite != null) {
                Plan plan = invite.getPlan();
                if (plan != null) {
                    String title = plan.getTitle();
                    if (title != null) {
                        return title;
                    }
                }
            }
            InviteItem invite1 = item.getInviteItem();
            if (invite1 != null) {
                Plan plan = invite1.getPlan();
                if (plan != null) {
                    return plan.getTitle();
                }
            }
        }
        // Reached when a group or event item has no group or invite to read from.
        return null;
    }

    public final String getMediaUrl() {
        // Picks the first non-empty URL in the order video, image, audio. For example, videoUrl
        // "", imageUrl "a.jpg" and audioUrl "b.m4a" give "a.jpg"; all three null or empty give
        // null.
        return StringKt.isNotNullOrEmpty(videoUrl) ? videoUrl : StringKt.isNotNullOrEmpty(imageUrl) ? imageUrl : StringKt.isNotNullOrEmpty(audioUrl) ? audioUrl : null;
    }

    public final String getUrl() {
        return url;
    }

    public final Friend getUser() {
        return user;
    }

    public final UserRoleType getUserRoleType() {
        return this.userRoleType;
    }

    public final Long getVideoMillisecondsDuration() {
        return videoMillisecondsDuration;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final boolean hasAudio() {
        // A message counts as deleted here either by its flag or by its text exactly matching the
        // deletion placeholder, so audio on such a message is not reported.
        return StringKt.isNotNullOrEmpty(audioUrl) && !isDeleted && !Intrinsics.areEqual(message, "This message has been deleted");
    }

    public final boolean isSendStatusOneOrTwo() {
        // Statuses 0 and 3 give false; only 1 and 2 give true.
        return isSendStatusTwo() || isSendStatusOne();
    }

    public final boolean isDeleted() {
        return isDeleted;
    }

    public final boolean isWelnovel() {
        // True whenever welnoVelMessageData is set, whatever messageType holds.
        return welnoVelMessageData != null || StringsKt.equals(messageType, "welnovel", true);
    }

    public final boolean hasMedia() {
        // An empty string counts as no URL, the same as null.
        return StringKt.isNotNullOrEmpty(videoUrl) || StringKt.isNotNullOrEmpty(imageUrl) || StringKt.isNotNullOrEmpty(audioUrl);
    }

    public final boolean isPoll() {
        return pollMessageData != null;
    }

    public final boolean isPrompt() {
        return promptMessageData != null;
    }

    public final boolean isSendStatusOne() {
        return sendStatus == 1;
    }

    public final boolean isSendStatusZero() {
        return sendStatus == 0;
    }

    public final boolean isSendStatusTwo() {
        return sendStatus == 2;
    }

    public final boolean hasNoMedia() {
        return !hasMedia();
    }

    public final boolean isSendStatusThree() {
        return sendStatus == 3;
    }

    public final boolean hasVisualMedia() {
        // && binds tighter than ||, so a video URL always counts, while an image counts only when
        // there is no audio. For example, image plus audio gives false, and video plus audio gives
        // true.
        return StringKt.isNotNullOrEmpty(videoUrl) || StringKt.isNotNullOrEmpty(imageUrl) && !StringKt.isNotNullOrEmpty(audioUrl);
    }

    public final void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public final boolean isVisualMediaOnly() {
        // Excludes polls and any message with a non-empty audio URL, so it holds only for image or
        // video messages.
        return hasMedia() && !isPoll() && (audioUrl == null || audioUrl.length() == 0);
    }

    public final Long getAudioMillisecondsDuration() {
        return audioMillisecondsDuration;
    }

    public final String getAudioUrl() {
        return audioUrl;
    }

    public final Friend getContact() {
        return contact;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatData)) {
            return false;
        }
        ChatData other = (ChatData) o;
        // Every field takes part, including showDate. timestamp uses Double.compare, so NaN equals
        // NaN and 0.0 differs from -0.0. user and contact use equals here, not the isSameUser test
        // of isSameContent.
        return Intrinsics.areEqual(primaryKey, other.primaryKey)
                && Double.compare(timestamp, other.timestamp) == 0
                && Intrinsics.areEqual(key, other.key)
                && Intrinsics.areEqual(message, other.message)
                && Intrinsics.areEqual(messageType, other.messageType)
                && Intrinsics.areEqual(imageUrl, other.imageUrl)
                && Intrinsics.areEqual(videoUrl, other.videoUrl)
                && Intrinsics.areEqual(videoMillisecondsDuration, other.videoMillisecondsDuration)
                && Intrinsics.areEqual(audioUrl, other.audioUrl)
                && Intrinsics.areEqual(audioMillisecondsDuration, other.audioMillisecondsDuration)
                && Intrinsics.areEqual(linkPreview, other.linkPreview)
                && Intrinsics.areEqual(url, other.url)
                && Intrinsics.areEqual(user, other.user)
                && Intrinsics.areEqual(contact, other.contact)
                && Intrinsics.areEqual(replyChatKey, other.replyChatKey)
                && sendStatus == other.sendStatus
                && showDate == other.showDate
                && isDeleted == other.isDeleted
                && Intrinsics.areEqual(mediaWidth, other.mediaWidth)
                && Intrinsics.areEqual(mediaHeight, other.mediaHeight)
                && Intrinsics.areEqual(thumbnail, other.thumbnail)
                && Intrinsics.areEqual(metadata, other.metadata)
                && Intrinsics.areEqual(parentMessageId, other.parentMessageId)
                && Intrinsics.areEqual(threadMessageData, other.threadMessageData)
                && Intrinsics.areEqual(pollMessageData, other.pollMessageData)
                && Intrinsics.areEqual(promptMessageData, other.promptMessageData)
                && Intrinsics.areEqual(welnoVelMessageData, other.welnoVelMessageData)
                && Intrinsics.areEqual(metadataType, other.metadataType)
                && userRoleType == other.userRoleType;
    }

    public final boolean hasMetadata() {
        // metadata is never null, so no null check is needed.
        return !metadata.isEmpty();
    }

    public final boolean hasLink() {
        // A non-null url field counts even when empty; otherwise the message text must yield a URL
        // through extractUrl. A null url with a null message gives false.
        if (url == null) {
            String message = this.message;
            if ((message != null ? StringKt.extractUrl(message) : null) == null) {
                return false;
            }
        }
        return true;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals in the same order with the 31 multiplier, so equal
        // instances hash alike. primaryKey, metadata and userRoleType are hashed without null
        // checks because the constructor guarantees them. showDate is included, so calling
        // setShowDate on an instance already held in a hash-based collection changes its hash.
        int result = primaryKey.hashCode();
        result = result * 31 + Double.hashCode(timestamp);
        result = result * 31 + (key == null ? 0 : key.hashCode());
        result = result * 31 + (message == null ? 0 : message.hashCode());
        result = result * 31 + (messageType == null ? 0 : messageType.hashCode());
        result = result * 31 + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = result * 31 + (videoUrl == null ? 0 : videoUrl.hashCode());
        result = result * 31 + (videoMillisecondsDuration == null ? 0 : videoMillisecondsDuration.hashCode());
        result = result * 31 + (audioUrl == null ? 0 : audioUrl.hashCode());
        result = result * 31 + (audioMillisecondsDuration == null ? 0 : audioMillisecondsDuration.hashCode());
        result = result * 31 + (linkPreview == null ? 0 : linkPreview.hashCode());
        result = result * 31 + (url == null ? 0 : url.hashCode());
        result = result * 31 + (user == null ? 0 : user.hashCode());
        result = result * 31 + (contact == null ? 0 : contact.hashCode());
        result = result * 31 + (replyChatKey == null ? 0 : replyChatKey.hashCode());
        result = result * 31 + sendStatus;
        result = result * 31 + (showDate ? 1 : 0);
        result = result * 31 + (isDeleted ? 1 : 0);
        result = result * 31 + (mediaWidth == null ? 0 : mediaWidth.hashCode());
        result = result * 31 + (mediaHeight == null ? 0 : mediaHeight.hashCode());
        result = result * 31 + (thumbnail == null ? 0 : thumbnail.hashCode());
        result = result * 31 + metadata.hashCode();
        result = result * 31 + (parentMessageId == null ? 0 : parentMessageId.hashCode());
        result = result * 31 + (threadMessageData == null ? 0 : threadMessageData.hashCode());
        result = result * 31 + (pollMessageData == null ? 0 : pollMessageData.hashCode());
        result = result * 31 + (promptMessageData == null ? 0 : promptMessageData.hashCode());
        result = result * 31 + (welnoVelMessageData == null ? 0 : welnoVelMessageData.hashCode());
        result = result * 31 + (metadataType == null ? 0 : metadataType.hashCode());
        return result * 31 + userRoleType.hashCode();
    }

    public final String getKey() {
        return key;
    }

    public final IRLLinkMetadata getLinkPreview() {
        return linkPreview;
    }

    public final WelnovelData getWelnoVelMessageData() {
        return welnoVelMessageData;
    }

    public final Integer getMediaHeight() {
        return mediaHeight;
    }

    public final Integer getMediaWidth() {
        return mediaWidth;
    }

    public final String getMessage() {
        return message;
    }

    public final String getMessageType() {
        return messageType;
    }

    public final List<ChatMetaDataItem> getMetadata() {
        return metadata;
    }

    public final String getParentMessageId() {
        return parentMessageId;
    }

    public final PollMessageData getPollMessageData() {
        return pollMessageData;
    }

    public final String getPrimaryKey() {
        return primaryKey;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; user, contact and the data objects appear
        // through their own toString.
        return "ChatData(primaryKey=" + primaryKey + ", timestamp=" + timestamp + ", key=" + key + ", message=" + message + ", messageType=" + messageType
                + ", imageUrl=" + imageUrl + ", videoUrl=" + videoUrl + ", videoMillisecondsDuration=" + videoMillisecondsDuration + ", audioUrl=" + audioUrl
                + ", audioMillisecondsDuration=" + audioMillisecondsDuration + ", linkPreview=" + linkPreview + ", url=" + url + ", user=" + user
                + ", contact=" + contact + ", replyChatKey=" + replyChatKey + ", sendStatus=" + sendStatus + ", showDate=" + showDate + ", isDeleted="
                + isDeleted + ", mediaWidth=" + mediaWidth + ", mediaHeight=" + mediaHeight + ", thumbnail=" + thumbnail + ", metadata=" + metadata
                + ", parentMessageId=" + parentMessageId + ", threadMessageData=" + threadMessageData + ", pollMessageData=" + pollMessageData
                + ", promptMessageData=" + promptMessageData + ", welnoVelMessageData=" + welnoVelMessageData + ", metadataType=" + metadataType + ", userRoleType="
                + userRoleType + ")";
    }

    public final PromptData getPromptMessageData() {
        return promptMessageData;
    }

    public final String getReplyChatKey() {
        return replyChatKey;
    }

    public final String getMetadataType() {
        return this.metadataType;
    }

    public final boolean getShowDate() {
        return showDate;
    }

    public final ThreadMessageData getThreadMessageData() {
        return threadMessageData;
    }

    public final String getThumbnail() {
        return thumbnail;
    }

    public final double getTimestamp() {
        return timestamp;
    }

    /**
     * Turns domain messages into ChatData and is reached through ChatData.Companion.
     */
    public static final class ChatDataFactory {
        public final ChatData getEmpty() {
            return ChatData.getEmptyChatData();
        }

        public final ChatData create(
                Message chatData,
                ThreadUsers threadUsers,
                Friend user,
                Friend contact,
                IRLLinkMetadata linkPreview,
                UserRoleType userRoleType,
                Function1<? super IRLMessageMetadata, ChatMetaDataItem> createMetadata
        ) {
            // The null check reports the chatData parameter under the name message. linkPreview,
            // user and contact may be null.
            Intrinsics.checkNotNullParameter(chatData, "message");
            Intrinsics.checkNotNullParameter(threadUsers, "threadUsers");
            Intrinsics.checkNotNullParameter(userRoleType, "userRoleType");
            Intrinsics.checkNotNullParameter(createMetadata, "createMetadata");
            ThreadMessageData threadMessageData = this.createThreadData(chatData.getIrlMessage(), threadUsers);
            List<ChatMetaDataItem> metadata = new ArrayList<>();

            // createMetadata may return null for an entry. Such entries are dropped, so the
            // converted list can be shorter than the raw one and later positions shift.
            for (IRLMessageMetadata it : chatData.getMetadata()) {
                ChatMetaDataItem metadataItem = createMetadata.invoke(it);
                if (metadataItem != null) {
                    metadata.add(metadataItem);
                }
            }

            String primaryKey = chatData.getPrimaryKey();
            double timestamp = chatData.getIrlMessage().getTimestamp();
            String key = chatData.getIrlMessage().getChatKey();
            String message = chatData.getIrlMessage().getMessage();
            String messageType = chatData.getIrlMessage().getMessageType();
            String imageUrl = chatData.getIrlMessage().getImageUrl();
            String videoUrl = chatData.getIrlMessage().getVideoUrl();
            Long videoMillisecondsDuration = chatData.getIrlMessage().getVideoMillisecondsDuration();
            String audioUrl = chatData.getIrlMessage().getAudioUrl();
            Long audioMillisecondsDuration = chatData.getIrlMessage().getAudioMillisecondsDuration();
            String url = chatData.getIrlMessage().getUrl();
            String replyChatKey = chatData.getIrlMessage().getReplyChatKey();
            int sendStatus = chatData.getIrlMessage().getSendStatus();
            // The message carries no date flag: the list sets it later (setShowDate).
            boolean showDate = false;
            boolean isDeleted = chatData.getIrlMessage().isDeleted();
            Integer mediaWidth = chatData.getIrlMessage().getMediaWidth();
            Integer mediaHeight = chatData.getIrlMessage().getMediaHeight();
            String thumbnail = chatData.getIrlMessage().getThumbnail();
            String parentMessageId = chatData.getIrlMessage().getParentMessageKey();
            // Poll data reads the converted list built above, so a poll entry that createMetadata
            // dropped yields no poll data.
            PollMessageData pollMessageData = this.createPollData(chatData, metadata);
            // Prompt data takes its author fields from the user passed in, not from the message.
            PromptData promptMessageData = this.createPromptData(chatData, user);
            WelnovelData welnoVelMessageData = this.createWelnovelData(chatData.getIrlMessage());
            // metadataType reads the first raw entry even when createMetadata dropped it; with no
            // raw entries it falls back to the message type.
            String metadataType = chatData.getMetadata().isEmpty() ? chatData.getIrlMessage().getMessageType() : chatData.getMetadata().get(0).getType();
            return new ChatData(primaryKey, timestamp, key, message, messageType, imageUrl, videoUrl, videoMillisecondsDuration, audioUrl, audioMillisecondsDuration, linkPreview, url, user, contact, replyChatKey, sendStatus, showDate, isDeleted, mediaWidth, mediaHeight, thumbnail, metadata, parentMessageId, threadMessageData, pollMessageData, promptMessageData, welnoVelMessageData, metadataType, userRoleType);
        }

        private ChatDataFactory() {
        }

        /**
         * The marker parameter is ignored; this constructor only forwards to the private one so
         * the outer class can create the factory.
         */
        public ChatDataFactory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private final ThreadMessageData createThreadData(IRLMessage chatData, ThreadUsers chatUsers) {
            // Only parent messages carry thread data; every other message gets null.
            if (!chatData.isParentMessage()) {
                return null;
            }
            Integer threadMessagesCount;
            Long threadEntityId;
            String threadEntityName;
            ThreadMessageData threadData;
            // Missing values default to count 0, entity id -1 and an empty name passed to
            // parseThreadType; the chat users are passed through unchanged.
            threadData = new ThreadMessageData(((threadMessagesCount = chatData.getThreadMessagesCount()) != null ? threadMessagesCount.intValue() : 0), ((threadEntityId = chatData.getThreadEntityId()) != null ? threadEntityId.longValue() : -1L), ThreadType.Companion.parseThreadType((threadEntityName = chatData.getThreadEntityName()) != null ? threadEntityName : ""), chatUsers);

            return threadData;
        }

        private final PollMessageData createPollData(Message chatData, List<ChatMetaDataItem> metadata) {
            // Poll data is built only when the message type equals the POLL label; a poll item on
            // a message of any other type is ignored.
            if (Intrinsics.areEqual(chatData.getIrlMessage().getMessageType(), IRLMessageMetadata.MetaDataType.POLL.getLabel())) {
                // The first metadata item that carries a poll is used.
                for (ChatMetaDataItem pollItem : metadata) {
                    if (pollItem.getPollItem() != null) {
                        PollItem pollMetadata = pollItem.getPollItem();
                        if (pollMetadata == null) {
                            return null;
                        }
                        // The end date becomes epoch milliseconds through Date.getTime, or null
                        // when there is none.
                        Date endDate = pollMetadata.getEndDate();
                        return new PollMessageData(pollMetadata.getPollId(), pollMetadata.getQuestion(), endDate != null ? Long.valueOf(endDate.getTime()) : null, pollMetadata.getVoteCount(), pollMetadata.getDidUserVote(), pollMetadata.getOptions(), pollMetadata.getBreakoutEnabled(), pollMetadata.getCanAddItems());
                    }
                }
            }

            return null;
        }

        private final WelnovelData createWelnovelData(IRLMessage message) {
            WelnovelData welnovelData;
            String template = message.getWelnovelTemplate();
            // A welnovel needs a template. Without one no WelnovelData is built, even if text or id are
            // present.
            if (template == null) {
                return null;
            }

            String text = message.getWelnovelText();
            if (text == null) {
                text = "";
            }

            String templateId = message.getWelnovelId();
            // A missing id or text becomes an empty string, so WelnovelData never receives null for
            // them.
            welnovelData = new WelnovelData(templateId != null ? templateId : "", text, template);

            return welnovelData;
        }

        private final PromptData createPromptData(Message chatData, Friend user) {
            PromptData promptData;

            // A prompt needs both a title and at least one response type name; either one missing
            // gives null.
            String title = chatData.getIrlMessage().getPromptTitle();
            if (title == null) {
                return null;
            }

            if (chatData.getPromptResponseTypes().isEmpty()) {
                return null;
            }

            // Names for which fromName gives null are skipped, and the LinkedHashSet keeps a
            // repeated name only at its first position. If every name is unknown the set is empty,
            // but the PromptData is still built.
            Set<ResponseType> responseTypes = new LinkedHashSet<>();
            for (String type : chatData.getPromptResponseTypes()) {
                ResponseType item = ResponseType.Companion.fromName(type);
                if (item != null) {
                    responseTypes.add(item);
                }
            }

            // With no user, the author id is 0, the name is empty and the image is null. The cast
            // applies to the timestamp before the multiply, so a timestamp of 12.9 gives 12000.
            String name = user != null ? user.getDisplayName() : null;
            promptData = new PromptData(user != null ? user.getId() : 0L, name == null ? "" : name, user != null ? UserImageMappers.toImageData(user) : null, (long) chatData.getIrlMessage().getTimestamp() * 1000L, title, responseTypes);

            return promptData;
        }
    }
}
