/*
 * Holds what a chat list row needs to draw one message: the ChatData record plus view states for
 * media, audio, links, polls, prompts, reactions, replies and layout flags. New items come from
 * the full constructor, from the mask constructor that fills defaults, or from copy and
 * copyWithDefaults. Many fields stay mutable, so an existing row can be updated in place through
 * the setters, syncStatusFrom and copyStateFrom. Three DataItem overrides compare rows at
 * different strictness: hasSameContent matches by primary key, isSameAs checks what is shown, and
 * getChangePayload names which of four aspects changed. equals and hashCode cover every field, and
 * EMPTY_ITEM is one shared placeholder.
 */
package com.pridalor.core.model.items;

import app.chat.ListUtilsKt;
import app.chat.model2.SeenStatus;
import app.chat.state.ExceptionState;
import app.chat.viewstate.ChatAudioPreviewViewState;
import app.chat.viewstate.ChatMediaPreviewViewState;
import app.chat2.ChatGroupMetaDataViewState;
import app.linkpreview.state.LinkViewState;
import app.replystate.ReplyState;
import app.social.DataItem;
import app.ui.items.EmojiReactionItem;
import app.ui.items.UserTag;
import chatevent.ChatEventMetaDataViewState;
import colortag.ColoredTextViewState;
import colortag.UserRoleTagViewState;
import irl.thread.model.ThreadMessageData;
import poll.PollViewState;
import prompt.PromptViewState;
import reply.ReplyData;

import com.pridalor.core.model.chat.metadata.IRLMessageMetadata;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.presentation.chat.viewstates.threadreplies.ReplyIndicatorState;
import com.pridalor.core.widget.EmojisView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * replyChatItem holds another ChatItem, so equals, hashCode and toString walk down the whole chain
 * of replies.
 */
public final class ChatItem extends DataItem {

    /**
     * Static holder that lets callers write ChatItem.Companion.getEmpty(); it keeps no state of
     * its own.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Public entry that ignores marker and defers to the private constructor; the Companion
         * field below passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same shared EMPTY_ITEM on every call, through the static getEmpty.
         */
        public final ChatItem getEmpty() {
            return ChatItem.getEmpty();
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Built through the mask constructor with mask 67076092, which is 0x3FF7FFC. Every bit from
     * 0x4 to 0x2000000 is set except 0x8000, so each defaultable field takes its default:
     * isCurrentUser false, emojiReactions a new ArrayList, SeenByNone, NoReplies, empty poll and
     * prompt, isPreviousChatFromSameUser true and ReplyIndicatorState.NONE. data, replyChatItem
     * and displayTime come from the arguments as the empty ChatData, null and an empty string.
     */
    private static final ChatItem EMPTY_ITEM = new ChatItem(ChatData.Companion.getEmpty(), null, false, null, null, null, null, null, null, null, null, null, null, false, null, "", null, null, null, false, null, null, null, null, false, false, 67076092, null);

    /**
     * Not final: copyStateFrom replaces it, and syncStatusFrom writes into it through setShowDate.
     */
    private ChatData data;
    /**
     * Nullable; equals, hashCode and isSameAs compare it in full, including its own nested reply.
     */
    private ChatItem replyChatItem;
    private boolean isCurrentUser;
    /**
     * Compared with allItemsEqual in isSameAs and getChangePayload, but with List.equals in
     * equals.
     */
    private List<EmojiReactionItem> emojiReactions;
    private SeenStatus lastSeenStatus;
    private ChatMediaPreviewViewState mediaPreviewState;
    private ChatAudioPreviewViewState audioPreviewState;
    private ColoredTextViewState senderViewState;
    /**
     * Final like userRoleTagViewState, entityId and isTrendingChat: no setter and no copyStateFrom
     * touches them, so changing one needs copy or copyWithDefaults.
     */
    private final ReplyData replyState;
    private EmojisView.ViewState emojisViewState;
    private LinkViewState linkViewState;
    private ChatGroupMetaDataViewState groupMetaDataState;
    private ChatEventMetaDataViewState eventMetaDataState;
    /**
     * Set from outside through setPreviousChatFromSameUser or syncStatusFrom; the mask constructor
     * defaults it to true, not false.
     */
    private boolean isPreviousChatFromSameUser;
    private List<UserTag> taggedUsers;
    /**
     * Non-null, and the mask constructor has no default for it, so every caller supplies it.
     */
    private String displayTime;
    private ReplyState threadRepliesViewState;
    private PollViewState pollViewState;
    private PromptViewState promptViewState;
    private boolean isPreviousChatWelnoVel;
    private final UserRoleTagViewState userRoleTagViewState;
    private final Long entityId;
    private ExceptionState error;
    /**
     * Non-null; equals compares it with ==, and its default is ReplyIndicatorState.NONE.
     */
    private ReplyIndicatorState replyIndicatorState;
    private final boolean isTrendingChat;
    private boolean hideSenderInfo;

    /**
     * Before any field is set, throws on null for the nine non-null parameters: data,
     * emojiReactions, lastSeenStatus, taggedUsers, displayTime, threadRepliesViewState,
     * pollViewState, promptViewState and replyIndicatorState. Every other reference parameter may
     * be null. Lists are stored as given, not copied.
     */
    public ChatItem(ChatData data, ChatItem replyChatItem, boolean isCurrentUser, List<EmojiReactionItem> emojiReactions, SeenStatus lastSeenStatus, ChatMediaPreviewViewState mediaPreviewState, ChatAudioPreviewViewState audioPreviewState, ColoredTextViewState senderViewState, ReplyData replyState, EmojisView.ViewState emojisViewState, LinkViewState linkViewState, ChatGroupMetaDataViewState groupMetaDataState, ChatEventMetaDataViewState eventMetaDataState, boolean isPreviousChatFromSameUser, List<UserTag> taggedUsers, String displayTime, ReplyState threadRepliesViewState, PollViewState pollViewState, PromptViewState promptViewState, boolean isPreviousChatWelnoVel, UserRoleTagViewState userRoleTagViewState, Long entityId, ExceptionState error, ReplyIndicatorState replyIndicatorState, boolean isTrendingChat, boolean hideSenderInfo) {
        super();
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(emojiReactions, "emojiReactions");
        Intrinsics.checkNotNullParameter(lastSeenStatus, "lastSeenStatus");
        Intrinsics.checkNotNullParameter(taggedUsers, "taggedUsers");
        Intrinsics.checkNotNullParameter(displayTime, "displayTime");
        Intrinsics.checkNotNullParameter(threadRepliesViewState, "threadRepliesViewState");
        Intrinsics.checkNotNullParameter(pollViewState, "pollViewState");
        Intrinsics.checkNotNullParameter(promptViewState, "promptViewState");
        Intrinsics.checkNotNullParameter(replyIndicatorState, "replyIndicatorState");
        this.data = data;
        this.replyChatItem = replyChatItem;
        this.isCurrentUser = isCurrentUser;
        this.emojiReactions = emojiReactions;
        this.lastSeenStatus = lastSeenStatus;
        this.mediaPreviewState = mediaPreviewState;
        this.audioPreviewState = audioPreviewState;
        this.senderViewState = senderViewState;
        this.replyState = replyState;
        this.emojisViewState = emojisViewState;
        this.linkViewState = linkViewState;
        this.groupMetaDataState = groupMetaDataState;
        this.eventMetaDataState = eventMetaDataState;
        this.isPreviousChatFromSameUser = isPreviousChatFromSameUser;
        this.taggedUsers = taggedUsers;
        this.displayTime = displayTime;
        this.threadRepliesViewState = threadRepliesViewState;
        this.pollViewState = pollViewState;
        this.promptViewState = promptViewState;
        this.isPreviousChatWelnoVel = isPreviousChatWelnoVel;
        this.userRoleTagViewState = userRoleTagViewState;
        this.entityId = entityId;
        this.error = error;
        this.replyIndicatorState = replyIndicatorState;
        this.isTrendingChat = isTrendingChat;
        this.hideSenderInfo = hideSenderInfo;
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public ChatItem(ChatData data, ChatItem replyChatItem, boolean isCurrentUser, List emojiReactions, SeenStatus lastSeenStatus, ChatMediaPreviewViewState mediaPreviewState, ChatAudioPreviewViewState audioPreviewState, ColoredTextViewState senderViewState, ReplyData replyState, EmojisView.ViewState emojisViewState, LinkViewState linkViewState, ChatGroupMetaDataViewState groupMetaDataState, ChatEventMetaDataViewState eventMetaDataState, boolean isPreviousChatFromSameUser, List taggedUsers, String displayTime, ReplyState threadRepliesViewState, PollViewState pollViewState, PromptViewState promptViewState, boolean isPreviousChatWelnoVel, UserRoleTagViewState userRoleTagViewState, Long entityId, ExceptionState error, ReplyIndicatorState replyIndicatorState, boolean isTrendingChat, boolean hideSenderInfo, int mask, DefaultConstructorMarker marker) {
        // Bit k, counting from 0x1, stands for the k-th parameter, the same numbering
        // copyWithDefaults uses. Bits 0x1, 0x2 and 0x8000 are never tested, so data, replyChatItem
        // and displayTime always come from the arguments. For example, mask 0x10 | 0x2000 swaps
        // lastSeenStatus for SeenByNone and isPreviousChatFromSameUser for true, and keeps every
        // other argument.
        this(data, replyChatItem, (mask & 4) != 0 ? false : isCurrentUser, (mask & 8) != 0 ? new ArrayList() : emojiReactions,
                (mask & 0x10) != 0 ? SeenStatus.SeenByNone.INSTANCE : lastSeenStatus, (mask & 0x20) != 0 ? null : mediaPreviewState,
                (mask & 0x40) != 0 ? null : audioPreviewState, (mask & 0x80) != 0 ? null : senderViewState,
                (mask & 0x100) != 0 ? null : replyState, (mask & 0x200) != 0 ? null : emojisViewState,
                (mask & 0x400) != 0 ? null : linkViewState, (mask & 0x800) != 0 ? null : groupMetaDataState,
                (mask & 0x1000) != 0 ? null : eventMetaDataState, (mask & 0x2000) != 0 ? true : isPreviousChatFromSameUser,
                (mask & 0x4000) != 0 ? CollectionsKt.emptyList() : taggedUsers, displayTime,
                (mask & 0x10000) != 0 ? ReplyState.NoReplies.INSTANCE : threadRepliesViewState,
                (mask & 0x20000) != 0 ? PollViewState.Companion.getEmpty() : pollViewState,
                (mask & 0x40000) != 0 ? PromptViewState.Companion.getEmpty() : promptViewState,
                (mask & 0x80000) != 0 ? false : isPreviousChatWelnoVel, (mask & 0x100000) != 0 ? null : userRoleTagViewState,
                (mask & 0x200000) != 0 ? null : entityId, (mask & 0x400000) != 0 ? null : error,
                (mask & 0x800000) != 0 ? ReplyIndicatorState.NONE : replyIndicatorState,
                (mask & 0x1000000) != 0 ? false : isTrendingChat, (mask & 0x2000000) != 0 ? false : hideSenderInfo);
    }

    /**
     * Returns false for any non-ChatItem. It compares content, metadata and thread data through
     * ChatData, reactions through emojisEqual, and the reply item in full along with the deleted
     * flag of each side's reply data. It also checks seen status, previews, poll, prompt, error
     * and the layout flags. It does not check isCurrentUser, senderViewState, replyState, the
     * link, group and event states, taggedUsers, displayTime, threadRepliesViewState,
     * userRoleTagViewState, entityId or replyIndicatorState.
     */
    @Override  // app.social.DataItem
    public boolean isSameAs(DataItem otherItem) {
        Intrinsics.checkNotNullParameter(otherItem, "other");
        return otherItem instanceof ChatItem && this.data.isSameContent(((ChatItem)otherItem).data) && this.emojisEqual(((ChatItem)otherItem)) && Intrinsics.areEqual(this.lastSeenStatus, ((ChatItem)otherItem).lastSeenStatus) && Intrinsics.areEqual(this.audioPreviewState, ((ChatItem)otherItem).audioPreviewState) && Intrinsics.areEqual(this.mediaPreviewState, ((ChatItem)otherItem).mediaPreviewState) && Intrinsics.areEqual(this.replyChatItem, ((ChatItem)otherItem).replyChatItem) && Intrinsics.areEqual((this.replyChatItem == null ? null : this.replyChatItem.data.isDeleted()), (((ChatItem)otherItem).replyChatItem == null ? null : ((ChatItem)otherItem).replyChatItem.data.isDeleted())) && this.isPreviousChatFromSameUser == ((ChatItem)otherItem).isPreviousChatFromSameUser && this.data.isSameMetadata(((ChatItem)otherItem).data) && this.data.isSameThreadData(((ChatItem)otherItem).data) && Intrinsics.areEqual(this.pollViewState, ((ChatItem)otherItem).pollViewState) && Intrinsics.areEqual(this.promptViewState, ((ChatItem)otherItem).promptViewState) && this.isPreviousChatWelnoVel == ((ChatItem)otherItem).isPreviousChatWelnoVel && Intrinsics.areEqual(this.error, ((ChatItem)otherItem).error) && this.isTrendingChat == ((ChatItem)otherItem).isTrendingChat && this.hideSenderInfo == ((ChatItem)otherItem).hideSenderInfo;
    }

    /**
     * Throws on null; the new value feeds equals, hashCode, isSameAs and the LAST_SEEN_STATUS
     * check in getChangePayload.
     */
    public final void setLastSeenStatus(SeenStatus seenStatus) {
        Intrinsics.checkNotNullParameter(seenStatus, "<set-?>");
        this.lastSeenStatus = seenStatus;
    }

    /**
     * Changes the state in place and throws on null; the state takes part only in equals and
     * hashCode, not in isSameAs or getChangePayload.
     */
    public final void setReplyIndicatorState(ReplyIndicatorState replyIndicatorState) {
        Intrinsics.checkNotNullParameter(replyIndicatorState, "<set-?>");
        this.replyIndicatorState = replyIndicatorState;
    }

    /**
     * Copies only the two previous-chat flags and the showDate value of item's data, leaving
     * content alone. showDate is written into this item's ChatData object, so any other ChatItem
     * holding the same data reference, which copyStateFrom can leave behind, sees the change too.
     */
    public final void syncStatusFrom(ChatItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.isPreviousChatFromSameUser = item.isPreviousChatFromSameUser;
        this.isPreviousChatWelnoVel = item.isPreviousChatWelnoVel;
        this.data.setShowDate(item.data.getShowDate());
    }

    /**
     * Replaces the state in place and throws on null; isSameAs ignores this field and compares
     * thread data through ChatData instead.
     */
    public final void setThreadRepliesViewState(ReplyState replyState) {
        Intrinsics.checkNotNullParameter(replyState, "<set-?>");
        this.threadRepliesViewState = replyState;
    }

    /**
     * Points this item at item's data, reaction list and view states by reference, so the two
     * items share those objects afterwards. replyChatItem, isCurrentUser, the previous-chat flags,
     * taggedUsers, displayTime, error, replyIndicatorState, hideSenderInfo and the final fields
     * keep this item's values.
     */
    public final void copyStateFrom(ChatItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.data = item.data;
        this.emojiReactions = item.emojiReactions;
        this.lastSeenStatus = item.lastSeenStatus;
        this.mediaPreviewState = item.mediaPreviewState;
        this.audioPreviewState = item.audioPreviewState;
        this.senderViewState = item.senderViewState;
        this.emojisViewState = item.emojisViewState;
        this.linkViewState = item.linkViewState;
        this.groupMetaDataState = item.groupMetaDataState;
        this.eventMetaDataState = item.eventMetaDataState;
        this.threadRepliesViewState = item.threadRepliesViewState;
        this.pollViewState = item.pollViewState;
        this.promptViewState = item.promptViewState;
    }

    /**
     * Matches by identity only: two ChatItems with equal data primary keys count as the same row
     * whatever their content, and anything that is not a ChatItem gives false.
     */
    @Override  // app.social.DataItem
    public boolean hasSameContent(DataItem other) {
        return !(other instanceof ChatItem) ? false : Intrinsics.areEqual(this.data.getPrimaryKey(), ((ChatItem)other).data.getPrimaryKey());
    }

    /**
     * Returns null when other is not a ChatItem; otherwise returns a list, which may be empty.
     * Checks run as emojis, message, metadata, seen status, so the list follows that order rather
     * than the enum's. For example, if only reactions and seen status differ, the result is
     * [EMOJIS, LAST_SEEN_STATUS]. Changes outside these four, such as in poll or error, add
     * nothing.
     */
    @Override  // app.social.DataItem
    public Object getChangePayload(DataItem other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Stays null unless other is a ChatItem.
        ArrayList list = null;
        Object otherChat = other instanceof ChatItem ? ((ChatItem)other) : null;
        if(otherChat != null) {
            list = new ArrayList();
            if(!this.emojisEqual(((ChatItem)otherChat))) {
                list.add(ChatChange.EMOJIS);
            }

            if(!this.data.isSameContent(((ChatItem)otherChat).data)) {
                list.add(ChatChange.MESSAGE);
            }

            if(!this.data.isSameMetadata(((ChatItem)otherChat).data)) {
                list.add(ChatChange.METADATA);
            }

            if(!Intrinsics.areEqual(this.lastSeenStatus, ((ChatItem)otherChat).lastSeenStatus)) {
                list.add(ChatChange.LAST_SEEN_STATUS);
            }
        }

        return list;
    }

    /**
     * Throws on null; displayTime feeds only equals, hashCode and toString.
     */
    public final void setDisplayTime(String displayTime) {
        Intrinsics.checkNotNullParameter(displayTime, "<set-?>");
        this.displayTime = displayTime;
    }

    /**
     * Every call returns the one instance built when the class loads.
     */
    public static final ChatItem getEmpty() {
        return ChatItem.EMPTY_ITEM;
    }

    // Each bit set in mask takes the value from item instead of the argument.
    public static ChatItem copyWithDefaults(ChatItem item, ChatData data, ChatItem replyChatItem, boolean isCurrentUser, List emojiReactions, SeenStatus lastSeenStatus, ChatMediaPreviewViewState mediaPreviewState, ChatAudioPreviewViewState audioPreviewState, ColoredTextViewState senderViewState, ReplyData replyState, EmojisView.ViewState emojisViewState, LinkViewState linkViewState, ChatGroupMetaDataViewState groupMetaDataState, ChatEventMetaDataViewState eventMetaDataState, boolean isPreviousChatFromSameUser, List taggedUsers, String displayTime, ReplyState threadRepliesViewState, PollViewState pollViewState, PromptViewState promptViewState, boolean isPreviousChatWelnoVel, UserRoleTagViewState userRoleTagViewState, Long entityId, ExceptionState error, ReplyIndicatorState replyIndicatorState, boolean isTrendingChat, boolean hideSenderInfo, int mask, Object marker) {
        // Bit numbering matches the mask constructor, from 0x1 for data up to 0x2000000 for
        // hideSenderInfo. To change only lastSeenStatus, pass the new status with mask 0x3FFFFFF
        // minus 0x10, which is 0x3FFFFEF. With mask 0, item only serves as the receiver of copy
        // and every value comes from the arguments.
        ChatData newData = (mask & 1) != 0 ? item.data : data;
        ChatItem newReplyChatItem = (mask & 2) != 0 ? item.replyChatItem : replyChatItem;
        boolean newIsCurrentUser = (mask & 4) != 0 ? item.isCurrentUser : isCurrentUser;
        List newEmojiReactions = (mask & 8) != 0 ? item.emojiReactions : emojiReactions;
        SeenStatus newLastSeenStatus = (mask & 16) != 0 ? item.lastSeenStatus : lastSeenStatus;
        ChatMediaPreviewViewState newMediaPreviewState = (mask & 0x20) != 0 ? item.mediaPreviewState : mediaPreviewState;
        ChatAudioPreviewViewState newAudioPreviewState = (mask & 0x40) != 0 ? item.audioPreviewState : audioPreviewState;
        ColoredTextViewState newSenderViewState = (mask & 0x80) != 0 ? item.senderViewState : senderViewState;
        ReplyData newReplyState = (mask & 0x100) != 0 ? item.replyState : replyState;
        EmojisView.ViewState newEmojisViewState = (mask & 0x200) != 0 ? item.emojisViewState : emojisViewState;
        LinkViewState newLinkViewState = (mask & 0x400) != 0 ? item.linkViewState : linkViewState;
        ChatGroupMetaDataViewState newGroupMetaDataState = (mask & 0x800) != 0 ? item.groupMetaDataState : groupMetaDataState;
        ChatEventMetaDataViewState newEventMetaDataState = (mask & 0x1000) != 0 ? item.eventMetaDataState : eventMetaDataState;
        boolean newIsPreviousChatFromSameUser = (mask & 0x2000) != 0 ? item.isPreviousChatFromSameUser : isPreviousChatFromSameUser;
        List newTaggedUsers = (mask & 0x4000) != 0 ? item.taggedUsers : taggedUsers;
        String newDisplayTime = (mask & 0x8000) != 0 ? item.displayTime : displayTime;
        ReplyState newThreadRepliesViewState = (mask & 0x10000) != 0 ? item.threadRepliesViewState : threadRepliesViewState;
        PollViewState newPollViewState = (mask & 0x20000) != 0 ? item.pollViewState : pollViewState;
        PromptViewState newPromptViewState = (mask & 0x40000) != 0 ? item.promptViewState : promptViewState;
        boolean newIsPreviousChatWelnoVel = (mask & 0x80000) != 0 ? item.isPreviousChatWelnoVel : isPreviousChatWelnoVel;
        UserRoleTagViewState newUserRoleTagViewState = (mask & 0x100000) != 0 ? item.userRoleTagViewState : userRoleTagViewState;
        Long newEntityId = (mask & 0x200000) != 0 ? item.entityId : entityId;
        ExceptionState newError = (mask & 0x400000) != 0 ? item.error : error;
        ReplyIndicatorState newReplyIndicatorState = (mask & 0x800000) != 0 ? item.replyIndicatorState : replyIndicatorState;
        boolean newIsTrendingChat = (mask & 0x1000000) != 0 ? item.isTrendingChat : isTrendingChat;
        boolean newHideSenderInfo = (mask & 0x2000000) != 0 ? item.hideSenderInfo : hideSenderInfo;
        // copy repeats the null checks, so a cleared bit paired with a null argument for a
        // non-null field, such as displayTime, throws here.
        return item.copy(newData, newReplyChatItem, newIsCurrentUser, newEmojiReactions, newLastSeenStatus, newMediaPreviewState, newAudioPreviewState, newSenderViewState, newReplyState, newEmojisViewState, newLinkViewState, newGroupMetaDataState, newEventMetaDataState, newIsPreviousChatFromSameUser, newTaggedUsers, newDisplayTime, newThreadRepliesViewState, newPollViewState, newPromptViewState, newIsPreviousChatWelnoVel, newUserRoleTagViewState, newEntityId, newError, newReplyIndicatorState, newIsTrendingChat, newHideSenderInfo);
    }

    /**
     * Delegates to allItemsEqual over both reaction lists; isSameAs and getChangePayload share it,
     * so both judge reactions the same way.
     */
    private final boolean emojisEqual(ChatItem item) {
        return ListUtilsKt.allItemsEqual(this.emojiReactions, item.emojiReactions);
    }

    /**
     * Changes the flag in place; isSameAs and equals both compare it, so flipping it makes the row
     * compare as changed.
     */
    public final void setHideSenderInfo(boolean hideSenderInfo) {
        this.hideSenderInfo = hideSenderInfo;
    }

    /**
     * syncStatusFrom also writes this flag, copying it from another item.
     */
    public final void setPreviousChatFromSameUser(boolean isPreviousChatFromSameUser) {
        this.isPreviousChatFromSameUser = isPreviousChatFromSameUser;
    }

    /**
     * syncStatusFrom also writes this flag, copying it from another item.
     */
    public final void setPreviousChatWelnoVel(boolean isPreviousChatWelnoVel) {
        this.isPreviousChatWelnoVel = isPreviousChatWelnoVel;
    }

    /**
     * Builds a new ChatItem from all 26 values after the same nine null checks as the constructor;
     * lists and view states are passed by reference, not duplicated.
     */
    public final ChatItem copy(ChatData data, ChatItem replyChatItem, boolean isCurrentUser, List<EmojiReactionItem> emojiReactions, SeenStatus lastSeenStatus, ChatMediaPreviewViewState mediaPreviewState, ChatAudioPreviewViewState audioPreviewState, ColoredTextViewState senderViewState, ReplyData replyState, EmojisView.ViewState emojisViewState, LinkViewState linkViewState, ChatGroupMetaDataViewState groupMetaDataState, ChatEventMetaDataViewState eventMetaDataState, boolean isPreviousChatFromSameUser, List<UserTag> taggedUsers, String displayTime, ReplyState threadRepliesViewState, PollViewState pollViewState, PromptViewState promptViewState, boolean isPreviousChatWelnoVel, UserRoleTagViewState userRoleTagViewState, Long entityId, ExceptionState error, ReplyIndicatorState replyIndicatorState, boolean isTrendingChat, boolean hideSenderInfo) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(emojiReactions, "emojiReactions");
        Intrinsics.checkNotNullParameter(lastSeenStatus, "lastSeenStatus");
        Intrinsics.checkNotNullParameter(taggedUsers, "taggedUsers");
        Intrinsics.checkNotNullParameter(displayTime, "displayTime");
        Intrinsics.checkNotNullParameter(threadRepliesViewState, "threadRepliesViewState");
        Intrinsics.checkNotNullParameter(pollViewState, "pollViewState");
        Intrinsics.checkNotNullParameter(promptViewState, "promptViewState");
        Intrinsics.checkNotNullParameter(replyIndicatorState, "replyIndicatorState");
        return new ChatItem(data, replyChatItem, isCurrentUser, emojiReactions, lastSeenStatus, mediaPreviewState, audioPreviewState, senderViewState, replyState, emojisViewState, linkViewState, groupMetaDataState, eventMetaDataState, isPreviousChatFromSameUser, taggedUsers, displayTime, threadRepliesViewState, pollViewState, promptViewState, isPreviousChatWelnoVel, userRoleTagViewState, entityId, error, replyIndicatorState, isTrendingChat, hideSenderInfo);
    }

    public final ChatAudioPreviewViewState getAudioPreviewState() {
        return this.audioPreviewState;
    }

    public final ChatData getData() {
        return this.data;
    }

    public final String getDisplayTime() {
        return this.displayTime;
    }

    /**
     * Returns the stored list itself, not a copy; under the mask default it is a mutable
     * ArrayList.
     */
    public final List<EmojiReactionItem> getEmojiReactions() {
        return this.emojiReactions;
    }

    public final EmojisView.ViewState getEmojisViewState() {
        return this.emojisViewState;
    }

    public final Long getEntityId() {
        return this.entityId;
    }

    public final ExceptionState getError() {
        return this.error;
    }

    public final ChatEventMetaDataViewState getEventMetaDataState() {
        return this.eventMetaDataState;
    }

    public final ChatGroupMetaDataViewState getGroupMetaDataState() {
        return this.groupMetaDataState;
    }

    public final boolean getHideSenderInfo() {
        return this.hideSenderInfo;
    }

    public final SeenStatus getLastSeenStatus() {
        return this.lastSeenStatus;
    }

    public final LinkViewState getLinkViewState() {
        return this.linkViewState;
    }

    public final ChatMediaPreviewViewState getMediaPreviewState() {
        return this.mediaPreviewState;
    }

    public final PollViewState getPollViewState() {
        return this.pollViewState;
    }

    public final PromptViewState getPromptViewState() {
        return this.promptViewState;
    }

    public final ChatItem getReplyChatItem() {
        return this.replyChatItem;
    }

    public final ReplyIndicatorState getReplyIndicatorState() {
        return this.replyIndicatorState;
    }

    public final ReplyData getReplyState() {
        return this.replyState;
    }

    // Id of the sender, or of the friend when there is no sender.
    public final Long getSenderOrFriendId() {
        // The user wins even when a contact is also present; the result is null only when both are
        // absent.
        Friend friend = this.data.getUser();
        if (friend == null) {
            friend = this.data.getContact();
            if (friend == null) {
                return null;
            }
        }
        return friend.getId();
    }

    public final ColoredTextViewState getSenderViewState() {
        return this.senderViewState;
    }

    /**
     * Compares all 26 fields with null-tolerant areEqual, except replyIndicatorState, which is
     * compared by reference with ==. Because replyChatItem goes through equals, the check recurses
     * down the reply chain.
     */
    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof ChatItem && Intrinsics.areEqual(this.data, ((ChatItem)other).data) && Intrinsics.areEqual(this.replyChatItem, ((ChatItem)other).replyChatItem) && this.isCurrentUser == ((ChatItem)other).isCurrentUser && Intrinsics.areEqual(this.emojiReactions, ((ChatItem)other).emojiReactions) && Intrinsics.areEqual(this.lastSeenStatus, ((ChatItem)other).lastSeenStatus) && Intrinsics.areEqual(this.mediaPreviewState, ((ChatItem)other).mediaPreviewState) && Intrinsics.areEqual(this.audioPreviewState, ((ChatItem)other).audioPreviewState) && Intrinsics.areEqual(this.senderViewState, ((ChatItem)other).senderViewState) && Intrinsics.areEqual(this.replyState, ((ChatItem)other).replyState) && Intrinsics.areEqual(this.emojisViewState, ((ChatItem)other).emojisViewState) && Intrinsics.areEqual(this.linkViewState, ((ChatItem)other).linkViewState) && Intrinsics.areEqual(this.groupMetaDataState, ((ChatItem)other).groupMetaDataState) && Intrinsics.areEqual(this.eventMetaDataState, ((ChatItem)other).eventMetaDataState) && this.isPreviousChatFromSameUser == ((ChatItem)other).isPreviousChatFromSameUser && Intrinsics.areEqual(this.taggedUsers, ((ChatItem)other).taggedUsers) && Intrinsics.areEqual(this.displayTime, ((ChatItem)other).displayTime) && Intrinsics.areEqual(this.threadRepliesViewState, ((ChatItem)other).threadRepliesViewState) && Intrinsics.areEqual(this.pollViewState, ((ChatItem)other).pollViewState) && Intrinsics.areEqual(this.promptViewState, ((ChatItem)other).promptViewState) && this.isPreviousChatWelnoVel == ((ChatItem)other).isPreviousChatWelnoVel && Intrinsics.areEqual(this.userRoleTagViewState, ((ChatItem)other).userRoleTagViewState) && Intrinsics.areEqual(this.entityId, ((ChatItem)other).entityId) && Intrinsics.areEqual(this.error, ((ChatItem)other).error) && this.replyIndicatorState == ((ChatItem)other).replyIndicatorState && this.isTrendingChat == ((ChatItem)other).isTrendingChat && this.hideSenderInfo == ((ChatItem)other).hideSenderInfo;
    }

    public final List<UserTag> getTaggedUsers() {
        return this.taggedUsers;
    }

    public final ReplyState getThreadRepliesViewState() {
        return this.threadRepliesViewState;
    }

    public final UserRoleTagViewState getUserRoleTagViewState() {
        return this.userRoleTagViewState;
    }

    /**
     * Mixes the same fields as equals in the same order, multiplying by 31 between each. A null
     * field counts as 0 and a boolean as 1 or 0, so equal items hash alike. The setters change
     * fields that feed this hash, so an item's hash changes after any in-place update.
     */
    @Override
    public int hashCode() {
        int result = this.data.hashCode() * 31;
        result = (result + (this.replyChatItem == null ? 0 : this.replyChatItem.hashCode())) * 31;
        result = (result + (this.isCurrentUser ? 1 : 0)) * 31;
        result = (result + this.emojiReactions.hashCode()) * 31;
        result = (result + this.lastSeenStatus.hashCode()) * 31;
        result = (result + (this.mediaPreviewState == null ? 0 : this.mediaPreviewState.hashCode())) * 31;
        result = (result + (this.audioPreviewState == null ? 0 : this.audioPreviewState.hashCode())) * 31;
        result = (result + (this.senderViewState == null ? 0 : this.senderViewState.hashCode())) * 31;
        result = (result + (this.replyState == null ? 0 : this.replyState.hashCode())) * 31;
        result = (result + (this.emojisViewState == null ? 0 : this.emojisViewState.hashCode())) * 31;
        result = (result + (this.linkViewState == null ? 0 : this.linkViewState.hashCode())) * 31;
        result = (result + (this.groupMetaDataState == null ? 0 : this.groupMetaDataState.hashCode())) * 31;
        result = (result + (this.eventMetaDataState == null ? 0 : this.eventMetaDataState.hashCode())) * 31;
        result = (result + (this.isPreviousChatFromSameUser ? 1 : 0)) * 31;
        result = (result + this.taggedUsers.hashCode()) * 31;
        result = (result + this.displayTime.hashCode()) * 31;
        result = (result + this.threadRepliesViewState.hashCode()) * 31;
        result = (result + this.pollViewState.hashCode()) * 31;
        result = (result + this.promptViewState.hashCode()) * 31;
        result = (result + (this.isPreviousChatWelnoVel ? 1 : 0)) * 31;
        result = (result + (this.userRoleTagViewState == null ? 0 : this.userRoleTagViewState.hashCode())) * 31;
        result = (result + (this.entityId == null ? 0 : this.entityId.hashCode())) * 31;
        result = (result + (this.error == null ? 0 : this.error.hashCode())) * 31;
        result = (result + this.replyIndicatorState.hashCode()) * 31;
        result = (result + (this.isTrendingChat ? 1 : 0)) * 31;
        return result + (this.hideSenderInfo ? 1 : 0);
    }

    /**
     * Absent thread data counts as zero messages, so only a positive count yields true.
     */
    public final boolean hasThreadReplies() {
        ThreadMessageData threadData = this.data.getThreadMessageData();
        return (threadData != null ? threadData.getMessagesCount() : 0) > 0;
    }

    public final boolean isCurrentUser() {
        return this.isCurrentUser;
    }

    /**
     * Compares the metadata type string with the POLL label through null-tolerant areEqual, so a
     * missing type does not throw.
     */
    public final boolean isPoll() {
        return Intrinsics.areEqual(this.data.getMetadataType(), IRLMessageMetadata.MetaDataType.POLL.getLabel());
    }

    public final boolean isPreviousChatFromSameUser() {
        return this.isPreviousChatFromSameUser;
    }

    public final boolean isPreviousChatWelnoVel() {
        return this.isPreviousChatWelnoVel;
    }

    /**
     * Same comparison as isPoll, against the PROMPT label.
     */
    public final boolean isPrompt() {
        return Intrinsics.areEqual(this.data.getMetadataType(), IRLMessageMetadata.MetaDataType.PROMPT.getLabel());
    }

    /**
     * Includes replyChatItem's own toString, so a chain of replies prints nested.
     */
    @Override
    public String toString() {
        return "ChatItem(data=" + this.data + ", replyChatItem=" + this.replyChatItem + ", isCurrentUser=" + this.isCurrentUser + ", emojiReactions=" + this.emojiReactions
                + ", lastSeenStatus=" + this.lastSeenStatus + ", mediaPreviewState=" + this.mediaPreviewState + ", audioPreviewState=" + this.audioPreviewState
                + ", senderViewState=" + this.senderViewState + ", replyState=" + this.replyState + ", emojisViewState=" + this.emojisViewState + ", linkViewState=" + this.linkViewState
                + ", groupMetaDataState=" + this.groupMetaDataState + ", eventMetaDataState=" + this.eventMetaDataState + ", isPreviousChatFromSameUser=" + this.isPreviousChatFromSameUser
                + ", taggedUsers=" + this.taggedUsers + ", displayTime=" + this.displayTime + ", threadRepliesViewState=" + this.threadRepliesViewState
                + ", pollViewState=" + this.pollViewState + ", promptViewState=" + this.promptViewState + ", isPreviousChatWelnoVel=" + this.isPreviousChatWelnoVel
                + ", userRoleTagViewState=" + this.userRoleTagViewState + ", entityId=" + this.entityId + ", error=" + this.error + ", replyIndicatorState="
                + this.replyIndicatorState + ", isTrendingChat=" + this.isTrendingChat + ", hideSenderInfo=" + this.hideSenderInfo + ")";
    }

    // True if the sender matches senderId or the friend matches friendId.
    public final boolean involves(Long senderId, Long friendId) {
        // Each id is tested against its own argument only: the user against senderId, the contact
        // against friendId. For example, with user id 7 and no contact, involves(7L, null) is true
        // but involves(null, 7L) is false. The outer check only tests that the user exists, since
        // Long.valueOf never returns null, so a null senderId never matches a present user.
        Friend sender = this.data.getUser();
        if ((sender != null ? Long.valueOf(sender.getId()) : null) != null) {
            Friend currentSender = this.data.getUser();
            if (Intrinsics.areEqual(currentSender != null ? Long.valueOf(currentSender.getId()) : null, senderId)) {
                return true;
            }
        }
        // Reached when the user is absent or its id differs from senderId.
        Friend friend = this.data.getContact();
        if ((friend != null ? Long.valueOf(friend.getId()) : null) != null) {
            Friend currentFriend = this.data.getContact();
            if (Intrinsics.areEqual(currentFriend != null ? Long.valueOf(currentFriend.getId()) : null, friendId)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isTrendingChat() {
        return this.isTrendingChat;
    }

    /**
     * Accepts null, which clears the error; the value feeds isSameAs, equals and hashCode.
     */
    public final void setError(ExceptionState error) {
        this.error = error;
    }

    /**
     * Tokens that getChangePayload puts in its list, one for each aspect that differs.
     */
    public enum ChatChange {
        EMOJIS,
        MESSAGE,
        LAST_SEEN_STATUS,
        METADATA
    }
}
