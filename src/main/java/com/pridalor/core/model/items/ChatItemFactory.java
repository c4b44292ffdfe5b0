/*
 * Turns one chat message and its surrounding context into a single ChatItem for display.
 * createChatItem first builds a ChatData from the message, thread users, friends, link metadata,
 * role and metadata callback. It then derives the timestamp text and the preview, sender, reply,
 * poll and role view states from that ChatData through ChatItemMapper, and bundles them with the
 * caller's flags. createChatItemWithDefaults is a static entry that fills in defaults for three
 * parameters before delegating. The factory holds no state, and INSTANCE is its one object.
 */
package com.pridalor.core.model.items;

import android.content.Context;

import chatevent.ChatEventMetaDataViewState;
import app.ui.items.ChatMetaDataItem;
import app.ui.items.EmojiReactionItem;
import app.ui.items.UserTag;
import app.chat.state.ChatItemMapper;
import colortag.ColoredTextViewState;
import colortag.UserRoleTagViewState;

import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.helpers.DateBaseHelper;
import com.pridalor.core.model.chat.IRLLinkMetadata;
import com.pridalor.core.model.chat.message.Message;
import com.pridalor.core.model.chat.metadata.IRLMessageMetadata;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.widget.EmojisView;

import app.chat2.ChatGroupMetaDataViewState;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.linkpreview.state.LinkViewState;
import app.chat.viewstate.ChatAudioPreviewViewState;
import app.chat.viewstate.ChatMediaPreviewViewState;
import poll.PollViewState;
import reply.ReplyData;
import app.replystate.ReplyState;
import app.chat.model2.SeenStatus;
import prompt.PromptViewState;
import irl.thread.model.ThreadUsers;

/**
 * Builds {@link ChatItem}s from chat messages.
 */
public final class ChatItemFactory {
    /**
     * The only instance, since the private constructor below keeps other code from creating more.
     */
    public static final ChatItemFactory INSTANCE = new ChatItemFactory();

    private ChatItemFactory() {
    }

    // Applies the default values for the parameters flagged in mask.
    public static ChatItem createChatItemWithDefaults(ChatItemFactory chatItemFactory, Message message, ChatItem chatItem, List emojiReactions, boolean isCurrentUserMessage, SeenStatus seenStatus, Context context, List taggedUsers, ThreadUsers threadUsers, boolean canShowUserList, boolean canGroupWithPrevious, Friend friend, Friend otherFriend, IRLLinkMetadata iRLLinkMetadata, boolean isInThread, UserRoleType userRoleType, Long netGoingCount, Function1 createMetadata, int mask, Object marker) {
        // A set bit matches a parameter's position counted from message at 0: 16 is seenStatus
        // (4), 256 is canShowUserList (8) and 512 is canGroupWithPrevious (9). A mask of 528 swaps
        // in SeenByNone and true for grouping but keeps the passed canShowUserList; other bits
        // change nothing here.
        if ((mask & 16) != 0) {
            seenStatus = SeenStatus.SeenByNone.INSTANCE;
        }
        if ((mask & 256) != 0) {
            canShowUserList = true;
        }
        if ((mask & 512) != 0) {
            canGroupWithPrevious = true;
        }
        // The remaining arguments, including friend, link metadata and netGoingCount, pass through
        // unchanged and may be null.
        return chatItemFactory.createChatItem(message, chatItem, emojiReactions, isCurrentUserMessage, seenStatus, context, taggedUsers, threadUsers, canShowUserList, canGroupWithPrevious, friend, otherFriend, iRLLinkMetadata, isInThread, userRoleType, netGoingCount, createMetadata);
    }

    /**
     * chatItem, friend, otherFriend, iRLLinkMetadata and netGoingCount may be null, while the
     * other object parameters are checked below and throw if null; emojiReactions, lastSeenStatus
     * and taggedUsers go into the result as passed.
     */
    public final ChatItem createChatItem(Message message, ChatItem chatItem, List<EmojiReactionItem> emojiReactions, boolean isCurrentUserMessage, SeenStatus lastSeenStatus, Context context, List<UserTag> taggedUsers, ThreadUsers threadUsers, boolean canShowUserList, boolean canGroupWithPrevious, Friend friend, Friend otherFriend, IRLLinkMetadata iRLLinkMetadata, boolean isInThread, UserRoleType userRoleType, Long netGoingCount, Function1<? super IRLMessageMetadata, ChatMetaDataItem> createMetadata) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(emojiReactions, "emojiReactions");
        Intrinsics.checkNotNullParameter(lastSeenStatus, "lastSeenStatus");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(taggedUsers, "taggedUsers");
        Intrinsics.checkNotNullParameter(threadUsers, "threadUsers");
        Intrinsics.checkNotNullParameter(userRoleType, "userRoleType");
        Intrinsics.checkNotNullParameter(createMetadata, "createMetadata");
        // ChatData must be built before everything below, because the timestamp and each mapper
        // read from it rather than from message.
        ChatData chatData = ChatData.Companion.create(message, threadUsers, friend, otherFriend, iRLLinkMetadata, userRoleType, createMetadata);
        String formattedTimestamp = DateBaseHelper.INSTANCE.formatDateWithOptionalTime(context, false, chatData.getTimestamp());
        ChatMediaPreviewViewState mediaPreview = ChatItemMapper.toMediaPreview(chatData, context);
        // Only this preview also depends on isCurrentUserMessage; the other mappers see just
        // chatData and, for some, context.
        ChatAudioPreviewViewState quotePreview = ChatItemMapper.toQuotePreview(chatData, context, isCurrentUserMessage);
        ColoredTextViewState senderInfo = ChatItemMapper.toSenderInfo(chatData, context);
        // The reply payload is built from the passed chatItem only when one is given; otherwise
        // the item carries null.
        ReplyData chatMessage = chatItem != null ? ChatItemMapper.toChatMessage(chatItem, context) : null;
        // The reaction view state is keyed by the message's primary key, tying the reaction list
        // to this message.
        EmojisView.ViewState viewState = new EmojisView.ViewState(emojiReactions, chatData.getPrimaryKey());
        LinkViewState linkPreview = ChatItemMapper.toLinkPreview(chatData);
        ChatGroupMetaDataViewState groupPreview = ChatItemMapper.toGroupPreview(chatData, context);
        ChatEventMetaDataViewState eventPreview = ChatItemMapper.toEventPreview(chatData, context);
        // Whether the user list shows depends on canShowUserList and isInThread together with
        // chatData.
        ReplyState userListState = ChatItemMapper.toUserListState(chatData, canShowUserList, isInThread);
        PollViewState poll = ChatItemMapper.toPoll(chatData);
        PromptViewState sharedPreview = ChatItemMapper.toSharedPreview(chatData);
        UserRoleTagViewState senderRole = ChatItemMapper.toSenderRole(chatData);
        // The mask marks the placeholder arguments that take their default values.
        return new ChatItem(chatData, chatItem, isCurrentUserMessage, emojiReactions, lastSeenStatus, mediaPreview, quotePreview, senderInfo, chatMessage, viewState, linkPreview, groupPreview, eventPreview, canGroupWithPrevious, taggedUsers, formattedTimestamp, userListState, poll, sharedPreview, false, senderRole, netGoingCount, null, null, message.getIrlMessage().isTrendingChat(), false, 46661632, null);
    }
}
