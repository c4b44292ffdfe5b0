/*
 * Declares chat message and channel data access, keyed by channel id or by message ids. Methods
 * returning Flow or PagingSource hand back streams that the caller collects. Methods that take a
 * Continuation and return Object follow Kotlin's suspending calling convention: they return either
 * the result or the coroutine suspension marker, and resume the continuation later in the second
 * case.
 */
package chat.repository;

import androidx.paging.PagingSource;

import com.pridalor.core.model.chat.message.Message;
import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface MessageRepository {
    Flow<Map<String, Boolean>> observeTypingUsers(String channelId);

    PagingSource<Integer, MessageWithThreadsEntity> getMessagesPagingSource(String channelId);

    Flow<Boolean> observeHasMessages(String channelId);

    /**
     * Resolves to whether the message with this id is marked deleted.
     */
    Object isMessageDeleted(String messageId, Continuation<? super Boolean> continuation);

    Object getMessagesByIds(List<String> messageIds, Continuation<? super List<Message>> continuation);

    Object getMessagesByIdsInChannel(String channelId, List<String> messageIds, Continuation<? super List<Message>> continuation);

    /**
     * Unlike observeChannelUnread, this is a suspending call that resolves to the flow itself.
     */
    Object observeChannelRead(String channelId, Continuation<? super Flow<Boolean>> continuation);

    Object deleteChannelMessages(String channelId, Continuation<? super Unit> continuation);

    Object updateLastSeenTimestamps(Map<String, Double> timestampMap,  Continuation<? super Unit> continuation);

    Object getThreadMessages(String channelId, List<String> parentMessageKeys, Continuation<? super List<Message>> continuation);

    Object hasChannelThreads(String channelId, Continuation<? super Boolean> continuation);

    Flow<Boolean> observeChannelUnread(String channelId);

    Object saveLastSeenTimestamp(String channelId, double timestamp, Continuation<? super Unit> continuation);
}
