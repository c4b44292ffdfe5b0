package com.pridalor.core.datasources.chat;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;

import chatdb.ChatMessageEntity;
import chatdb.ChatMessageView;

import chatmodel.ChatMessageModel;
import chatmodel.ChatRecord;

import com.pridalor.android.core.data.entities.json.chat.ChatMessageJson;
import com.pridalor.android.core.data.entities.json.chat.MessageResponseJson;
import com.pridalor.android.core.data.entities.json.user.ModelsJson;
import com.pridalor.core.domain.entity.UserRoleEntityType;
import com.pridalor.core.domain.entity.UserRoleType;
import com.pridalor.core.model.ResponseType;
import com.pridalor.core.model.chat.IRLChannelLastSeen;
import com.pridalor.core.model.chat.IRLLinkMetadata;
import com.pridalor.core.model.chat.IRLUploadingChatMetadata;
import com.pridalor.core.model.chat.channel.IRLChatChannel;
import com.pridalor.core.model.chat.emoji.IRLMessageEmojiUser;
import com.pridalor.core.model.chat.lastsenttime.LastSentTimeEntity;
import com.pridalor.core.model.chat.message.IRLChannelMessage;
import com.pridalor.core.model.chat.message.IRLMessage;
import com.pridalor.core.model.chat.message.IRLUpdatedMessage;
import com.pridalor.core.model.chat.message.Message;
import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity;
import com.pridalor.core.model.chat.threads.TopChatEntity;
import com.pridalor.core.model.event.Event;
import com.pridalor.core.model.items.ChatChannelItem;
import com.pridalor.core.model.items.ChatItem;
import com.pridalor.core.model.people.IRLUser;
import com.pridalor.core.model.user.Friend;
import com.pridalor.core.model.user.User;

import emoji.MessageEmoji;
import emoji.SupportedEmoji;

import items.ChatListItem;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import payload.MessagePayload;

/**
 * Every method with a trailing Continuation is a Kotlin suspend function seen from Java. It
 * returns either its result or the coroutine-suspended marker, so never cast the Object directly;
 * call these from Kotlin coroutines. Methods without a Continuation run synchronously on the
 * calling thread.
 */
public interface ChatDataSource {
    Object findChannel(long userId, String channelName, Continuation<? super IRLChatChannel> continuation);

    Object deleteGroupChannel(long groupId, Continuation<? super Unit> continuation);

    Object createCustomMessage(String channelId, Map<String, ? extends Object> data, Continuation<? super String> continuation);

    Object mapToChatMessage(ChatMessageEntity entity, Continuation<? super ChatMessageModel> continuation);

    Object getChannel(String channelId, Continuation<? super IRLChatChannel> continuation);

    Object clearAll(Continuation<? super Unit> continuation);

    Object updateMessageTimestamp(String channelId, String messageId, long timestamp, Continuation<? super Unit> continuation);

    Object getChannelMembers(String channelId, Continuation<? super List<User>> continuation);

    /**
     * createdAt and updatedAt are boxed Long, so Kotlin callers may pass null for them. The
     * primitive id and flag parameters here cannot be null.
     */
    Object storeMessage(String channelId, String messageId, ChatMessageJson message, Long createdAt, Long updatedAt,
            boolean isMine, Continuation<? super String> continuation);

    Object updateChannelLastChatActivity(String channelId, boolean fromMe, boolean force, Continuation<? super Unit> continuation);

    Object getUnreadChannelCount(Continuation<? super Integer> continuation);

    Object getOrCreateDirectChannel(String userId, String name, Continuation<? super String> continuation);

    /**
     * Returns the PagingSource without suspending. A PagingSource serves one generation only, so
     * hand a fresh one to the Pager on every refresh.
     */
    PagingSource<Integer, ChatMessageEntity> getMessagesPagingSource(String channelId, boolean includeHidden);

    Object deleteMessage(String channelId, String messageId, Continuation<? super Unit> continuation);

    Object updateUploadProgress(String messageId, int progress, IRLUploadingChatMetadata metadata, Throwable error,
            Continuation<? super Unit> continuation);

    Object deleteEventChannel(long eventId, Continuation<? super Unit> continuation);

    Object deleteChannel(String channelId, Continuation<? super Unit> continuation);

    Object getMessageWithThreads(String messageId, Continuation<? super MessageWithThreadsEntity> continuation);

    Object deleteUserChannels(long userId, Continuation<? super Unit> continuation);

    /**
     * Synchronous and takes a long timestamp. getReaders, observeReaders and
     * createMessageAndAddToChannel take a double, so convert explicitly between them.
     */
    void setLastReadMessage(String channelId, long timestamp, String messageId);

    Object isChannelMuted(String channelId, Continuation<? super Boolean> continuation);

    Object getPendingMessages(int limit, Continuation<? super List<ChatMessageEntity>> continuation);

    Flow<List<ChatMessageView>> observeMessages(String channelId);

    Object getMessageEmojis(String messageId, Continuation<? super List<MessageEmoji>> continuation);

    Object getChannelName(String channelId, Continuation<? super String> continuation);

    Object setChannelMuted(String channelId, long until, boolean muted, Continuation<? super Unit> continuation);

    Object isChannelHidden(String channelId, Continuation<? super Boolean> continuation);

    Object getChannelItem(String channelId, Continuation<? super ChatChannelItem> continuation);

    Object updateChannelNotifications(String channelId, long until, boolean enabled, Continuation<? super Unit> continuation);

    Object saveRecord(String channelId, ChatRecord record, Continuation<? super Unit> continuation);

    Object getLastReadDate(String channelId, Continuation<? super Date> continuation);

    Object setUnreadCount(String channelId, int count, Continuation<? super Unit> continuation);

    Object saveLinkMetadata(String messageId, IRLLinkMetadata metadata, Continuation<? super Unit> continuation);

    Object saveRecords(String channelId, List<ChatRecord> records, boolean replace, Continuation<? super Boolean> continuation);

    Object isMemberOfChannel(String channelId, String userId, Continuation<? super Boolean> continuation);

    Object saveLastSeen(IRLChannelLastSeen lastSeen, Continuation<? super Unit> continuation);

    Object hasLeftChannel(String channelId, Continuation<? super Boolean> continuation);

    /**
     * Takes and returns the same types as mapToChatMessage, but without suspending.
     */
    ChatMessageModel toChatMessage(ChatMessageEntity entity);

    Object getResponseTypes(String channelId, Continuation<? super List<? extends ResponseType>> continuation);

    Object isChannelActive(String channelId, Continuation<? super Boolean> continuation);

    /**
     * groupId is a boxed Long, so null is accepted. It is also the value the default bridge below
     * supplies.
     */
    Object getAllEmojisSupported(Long groupId, Continuation<? super List<SupportedEmoji>> continuation);

    Object leaveChannel(String channelId, Continuation<? super Unit> continuation);

    /**
     * Synchronous lookup by numeric id. The string-id lookups such as getMessage suspend instead.
     */
    ChatMessageEntity getMessageEntity(long id);

    Object deleteMessageById(long messageId, Continuation<? super Unit> continuation);

    Object getLastMessageTime(String channelId, Continuation<? super Double> continuation);

    Object getMessage(String messageId, Continuation<? super Message> continuation);

    Object getChannelGroupId(String channelId, Continuation<? super Long> continuation);

    Object getChannelWithRole(String channelId,
            Continuation<? super Pair<IRLChatChannel, ? extends UserRoleEntityType>> continuation);

    Object getMessageInChannel(String channelId, String messageId, Continuation<? super Message> continuation);

    Object parseMessage(String channelId, MessageResponseJson response, String messageKey,
            Continuation<? super IRLMessage> continuation);

    Object getMessages(int limit, int offset, boolean unsentOnly, Continuation<? super List<ChatMessageEntity>> continuation);

    Object insertMessages(List<ChatMessageEntity> messages, boolean replace, boolean notify, Continuation<? super Unit> continuation);

    Object leaveGroupChannel(long groupId, Continuation<? super Unit> continuation);

    Object replaceMessages(List<ChatMessageEntity> oldMessages, List<ChatMessageEntity> newMessages,
            Continuation<? super Unit> continuation);

    Object getLatestMessage(boolean includeHidden, Continuation<? super ChatMessageEntity> continuation);

    Object isMessageRead(String channelId, long timestamp, Continuation<? super Boolean> continuation);

    Object fetchChannel(long userId, String channelName, Continuation<? super IRLChatChannel> continuation);

    Object getMessagesSince(Date date, Continuation<? super List<ChatMessageEntity>> continuation);

    Object hideMessage(String channelId, String messageId, Continuation<? super Unit> continuation);

    Object markMessageRead(String channelId, String messageId, Continuation<? super Unit> continuation);

    Object isMessageHidden(String messageId, Continuation<? super Boolean> continuation);

    Object blockUser(long userId, Continuation<? super Unit> continuation);

    Object markUploadFailed(String messageId, int progress, Throwable error, Continuation<? super Unit> continuation);

    Object buildChannelItem(String channelId, Continuation<? super ChatChannelItem> continuation);

    Object getEmojiUsers(String messageId, String emoji, Continuation<? super List<IRLMessageEmojiUser>> continuation);

    Object getChatMessage(String channelId, long id, Continuation<? super ChatMessageModel> continuation);

    Object getReaders(String channelId, double timestamp, long userId, Continuation<? super List<IRLUser>> continuation);

    Object saveModels(String channelId, List<ModelsJson> models, Continuation<? super List<ChatMessageEntity>> continuation);

    Object channelExists(String channelId, Continuation<? super Boolean> continuation);

    Object getLastMessage(String channelId, Continuation<? super Message> continuation);

    Object addMember(String channelId, String userId, Continuation<? super Unit> continuation);

    Object removeMember(String channelId, String userId, Continuation<? super Unit> continuation);

    PagingSource<Integer, TopChatEntity> getTopChatsPagingSource(String channelId);

    Object updateMessage(ChatMessageEntity entity, Continuation<? super Unit> continuation);

    Object createThread(String channelId, String messageId, Continuation<? super String> continuation);

    Object unblockUser(long userId, Continuation<? super Unit> continuation);

    Object markChannelRead(String channelId, Continuation<? super Unit> continuation);

    Object refreshEventChannel(long eventId, Continuation<? super Unit> continuation);

    Object getChannelIds(long userId, String type, Continuation<? super Set<String>> continuation);

    Object getChannelMessage(String messageId, Continuation<? super IRLChannelMessage> continuation);

    /**
     * LiveData form of getReaders. Unlike getReaders, it takes no userId argument.
     */
    LiveData<List<IRLUser>> observeReaders(String channelId, double timestamp);

    Object getChannelEvent(String channelId, Continuation<? super Event> continuation);

    Flow<List<IRLMessageEmojiUser>> observeEmojiUsers(String messageId);

    String buildMessageKey(String channelId, long timestamp);

    Object getChannelMessages(String channelId, Continuation<? super List<Message>> continuation);

    /**
     * Kotlin callers may omit messageKey, and the default bridge then passes null. Implementations
     * must accept a null key.
     */
    Object createMessageAndAddToChannel(String channelId, String text, double timestamp, MessagePayload payload,
            String messageKey, Continuation<? super Message> continuation);

    Object createChannel(long userId, String channelName, Continuation<? super IRLChatChannel> continuation);

    Object getReply(String channelId, String messageId, Continuation<? super Message> continuation);

    Object sendToUsers(List<Long> userIds, String channelId, String text, Map<String, ? extends Object> data,
            Continuation<? super Unit> continuation);

    Object hasUnreadMessages(String channelId, Continuation<? super Boolean> continuation);

    Object clearChannelMessages(String channelId, Continuation<? super Unit> continuation);

    /**
     * Unlike the other observe methods, this one suspends before returning its Flow, so it can
     * only be called from a coroutine.
     */
    Object observeLastSentTime(String channelId, Continuation<? super Flow<LastSentTimeEntity>> continuation);

    Object refreshGroupChannel(long groupId, Continuation<? super Unit> continuation);

    Object getRecentMessages(int limit, Continuation<? super List<Message>> continuation);

    /**
     * In Kotlin, showHeader, showAvatar, showName and showReactions default to true, isThreadReply
     * to false, and friend and roleType to null. message, currentUserId and roleEntityType must
     * always be passed.
     */
    Object createMessageItem(Message message, boolean showHeader, long currentUserId, UserRoleEntityType roleEntityType,
            boolean showAvatar, boolean showName, boolean isThreadReply, boolean showReactions, Friend friend,
            UserRoleType roleType, Continuation<? super ChatItem> continuation);

    Object getUserRoleEntityType(String channelId, Continuation<? super UserRoleEntityType> continuation);

    Object getUnreadInfo(String channelId, Continuation<? super Pair<Long, Integer>> continuation);

    Object applyMessageUpdate(String channelId, List<? extends ChatListItem> items, IRLUpdatedMessage update,
            boolean isThread, Continuation<? super List<? extends ChatListItem>> continuation);

    Object getThreadId(String channelId, String messageId, Continuation<? super String> continuation);

    Flow<IRLUpdatedMessage> observeMessageUpdates(String channelId);

    Object getAllChannelMessages(Continuation<? super List<IRLChannelMessage>> continuation);

    Object getChannelEventId(String channelId, Continuation<? super Long> continuation);

    Object renameChannel(String channelId, String name, Continuation<? super Unit> continuation);

    Object setMessageReadAt(String channelId, String messageId, long timestamp, Continuation<? super Unit> continuation);

    Object isThreadFollowed(String messageId, Continuation<? super Boolean> continuation);

    Object markSendFailed(String messageId, int progress, Throwable error, Continuation<? super Unit> continuation);

    Object clearUserMessages(long userId, Continuation<? super Unit> continuation);

    Object hasPermission(long userId, String channelId, String permission, Continuation<? super Boolean> continuation);

    // Kotlin default-argument bridges; the mask marks which arguments take their defaults.
    public static final class ChatDataSourceDefaults {

        /**
         * Bit n of mask is set when parameter n was omitted, counting channelId as 0. Only
         * messageKey, at position 4, has a default, so its bit is 1 << 4 = 0x10.
         */
        public static /* synthetic */ Object createMessageAndAddToChannel$default(ChatDataSource chatDataSource, String channelId, String text, double timestamp, MessagePayload payload, String messageKey, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall would be a super call with default arguments, which this target
            // rejects. Only the null case reaches the real method.
            if (superCall == null) {
                if ((mask & 0x10) != 0) {
                    messageKey = null;
                }
                // Dispatches through the interface, so the implementation passed in runs with the
                // filled-in values.
                return chatDataSource.createMessageAndAddToChannel(channelId, text, timestamp, payload, messageKey, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createMessageAndAddToChannel");
        }

        /**
         * Positions count from message as 0: showHeader 1 (0x2), showAvatar 4 (0x10), showName 5
         * (0x20), isThreadReply 6 (0x40), showReactions 7 (0x80), friend 8 (0x100), roleType 9
         * (0x200). A call omitting only friend and roleType passes 0x100 | 0x200 = 0x300.
         */
        public static /* synthetic */ Object createMessageItem$default(ChatDataSource chatDataSource, Message message, boolean showHeader, long currentUserId, UserRoleEntityType roleEntityType, boolean showAvatar, boolean showName, boolean isThreadReply, boolean showReactions, Friend friend, UserRoleType roleType, Continuation continuation, int mask, Object superCall) {
            if (superCall == null) {
                if ((mask & 2) != 0) {
                    showHeader = true;
                }
                if ((mask & 0x10) != 0) {
                    showAvatar = true;
                }
                if ((mask & 0x20) != 0) {
                    showName = true;
                }
                if ((mask & 0x40) != 0) {
                    isThreadReply = false;
                }
                if ((mask & 0x80) != 0) {
                    showReactions = true;
                }
                if ((mask & 0x100) != 0) {
                    friend = null;
                }
                if ((mask & 0x200) != 0) {
                    roleType = null;
                }
                return chatDataSource.createMessageItem(message, showHeader, currentUserId, roleEntityType, showAvatar, showName, isThreadReply, showReactions, friend, roleType, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createMessageItem");
        }

        /**
         * groupId is position 0, so mask bit 0x1 means it was omitted and null is used.
         */
        public static /* synthetic */ Object getAllEmojisSupported$default(ChatDataSource chatDataSource, Long groupId, Continuation continuation, int mask, Object superCall) {
            if (superCall == null) {
                if ((mask & 1) != 0) {
                    groupId = null;
                }
                return chatDataSource.getAllEmojisSupported(groupId, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllEmojisSupported");
        }

        /**
         * Counting channelId as 0 and fromMe as 1, force is position 2, so 0x4 selects its false
         * default. fromMe has no default and is always passed through.
         */
        public static /* synthetic */ Object updateChannelLastChatActivity$default(ChatDataSource chatDataSource, String channelId, boolean fromMe, boolean force, Continuation continuation, int mask, Object superCall) {
            if (superCall == null) {
                if ((mask & 4) != 0) {
                    force = false;
                }
                return chatDataSource.updateChannelLastChatActivity(channelId, fromMe, force, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateChannelLastChatActivity");
        }
    }
}
