package chat.repository;

import androidx.paging.PagingSource;

import com.pridalor.core.model.chat.message.Message;
import com.pridalor.core.model.chat.threads.MessageWithThreadsEntity;

import java.util.List;
import java.util.Map;

import k40.n_2;

import kotlinx.coroutines.flow.Flow;

import o40.c_2;

/**
 * Chat message and read-state access per channel. Methods taking a continuation are suspend-style:
 * they may return the coroutine suspension marker instead of a result.
 */
public interface MessageRepository {
    Flow<Map<String, Boolean>> observeTypingUsers(String channelId);

    PagingSource<Integer, MessageWithThreadsEntity> getMessagesPagingSource(String channelId);

    Flow<Boolean> observeHasMessages(String channelId);

    Object isMessageDeleted(String messageId, c_2<? super Boolean> continuation);

    Object getMessagesByIds(List<String> messageIds, c_2<? super List<Message>> continuation);

    Object getMessagesByIdsInChannel(String channelId, List<String> messageIds, c_2<? super List<Message>> continuation);

    Object observeChannelRead(String channelId, c_2<? super Flow<Boolean>> continuation);

    Object deleteChannelMessages(String channelId, c_2<? super n_2> continuation);

    Object updateLastSeenTimestamps(Map<String, Double> timestampMap,  c_2<? super n_2> continuation);

    Object saveLastSeenTimestamp(String channelId, double timestamp, c_2<? super n_2> continuation);
}
