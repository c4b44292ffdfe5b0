/*
 * Implements the message repository by delegating each call to one of two DAOs. Message queries,
 * paging, deletion and thread checks go to the message DAO, while last-seen timestamp writes go to
 * the channel DAO. observeTypingUsers, getMessagesPagingSource and observeHasMessages reject a
 * null channel id before delegating. Every suspending method except observeChannelRead passes the
 * caller's continuation straight through, so the DAO does the suspending and resumes the caller
 * directly.
 */
package chat.repository;

import androidx.paging.PagingSource;

import com.pridalor.core.db.chat.ChatChannelDao;
import com.pridalor.core.model.chat.message.Message;
import com.pridalor.core.model.chat.message.MessageDao;
import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRepositoryImpl implements MessageRepository {

    private final MessageDao messagesDao;
    private final ChatChannelDao chatChannelDao;

    public MessageRepositoryImpl(
            MessageDao messagesDao,
            ChatChannelDao chatChannelDao
    ) {
        // Fails immediately with an exception naming the null parameter, instead of failing at
        // first use.
        Intrinsics.checkNotNullParameter(messagesDao, "messagesDao");
        Intrinsics.checkNotNullParameter(chatChannelDao, "chatChannelDao");
        this.messagesDao = messagesDao;
        this.chatChannelDao = chatChannelDao;
    }

    @Override
    public Flow<Map<String, Boolean>> observeTypingUsers(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // The typing-users stream is the DAO's unread-threads query for the channel, returned as
        // is.
        return messagesDao.getUnreadThreads(channelId);
    }


    @Override
    public PagingSource<Integer, MessageWithThreadsEntity> getMessagesPagingSource(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        // Each call produces a new PagingSource from the DAO, and a paging source cannot be reused
        // after invalidation, so callers request a fresh one each time.
        return messagesDao.pageMessagesWithThreads(channelId);
    }

    @Override
    public Flow<Boolean> observeHasMessages(String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        return messagesDao.observeMessageExists(channelId);
    }

    @Override
    public Object isMessageDeleted(String messageId, Continuation<? super Boolean> continuation) {
        // Delegates with the caller's continuation, so the DAO's result or suspension marker is
        // returned unchanged.
        return messagesDao.isMessageDeleted(messageId, continuation);
    }

    @Override
    public Object getMessagesByIds(List<String> messageIds, Continuation<? super List<Message>> continuation) {
        return messagesDao.getMessagesByIds(messageIds, continuation);
    }

    @Override
    public Object getMessagesByIdsInChannel(String channelId, List<String> messageIds, Continuation<? super List<Message>> continuation) {
        return messagesDao.getMessagesByIdsInChannel(channelId, messageIds, continuation);
    }

    @Override
    public Object observeChannelRead(String channelId, Continuation<? super Flow<Boolean>> continuation) {
        // Returns the flow directly without suspending, so the continuation is never used.
        // distinctUntilChanged drops consecutive equal values: true, true, false, true reaches
        // collectors as true, false, true.
        return FlowKt.distinctUntilChanged(messagesDao.observeChannelRead(channelId));
    }

    @Override
    public Object getThreadMessages(String channelId, List<String> parentMessageKeys, Continuation<? super List<Message>> continuation) {
        return messagesDao.getThreadMessages(channelId, parentMessageKeys, continuation);
    }

    @Override
    public Object hasChannelThreads(String channelId, Continuation<? super Boolean> continuation) {
        return messagesDao.hasChannelThreads(channelId, continuation);
    }

    @Override
    public Flow<Boolean> observeChannelUnread(String channelId) {
        // Unread state for the channel comes from the DAO's thread-tab unread query, with no
        // deduplication, unlike observeChannelRead.
        return messagesDao.getUnreadThreadTab(channelId);
    }

    @Override
    public Object deleteChannelMessages(String channelId, Continuation<? super Unit> continuation) {
        // A suspended call hands back the suspension marker; otherwise the work is done
        Object result = this.messagesDao.deleteChannelMessages(channelId, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object updateLastSeenTimestamps(Map<String, Double> timestampMap,  Continuation<? super Unit> continuation) {
        Object result = this.chatChannelDao.updateLastSeenTimestamps(timestampMap, continuation);
        // This follows the same rule as deleteChannelMessages. The suspension marker passes
        // through untouched so the caller stays suspended. Any other result is replaced by Unit.INSTANCE,
        // so the DAO's own return value never reaches the caller.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public Object saveLastSeenTimestamp(String channelId, double timestamp, Continuation<? super Unit> continuation ) {
        Object result = this.chatChannelDao.saveLastSeenTimestamp(channelId, timestamp, continuation);
        // Same marker-or-Unit rule as the two methods above.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
