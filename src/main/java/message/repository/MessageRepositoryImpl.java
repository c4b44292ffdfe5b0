package message.repository;

import com.pridalor.core.model.chat.message.MessageDao;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRepositoryImpl implements MessageRepository {
    private final MessageDao messageDao;

    public MessageRepositoryImpl(MessageDao messageDao) {
        Intrinsics.checkNotNullParameter(messageDao, "messagesDao");
        this.messageDao = messageDao;
    }

    @Override
    public Object observeExists(String str, Continuation<? super Flow<Boolean>> continuation) {
        // Result comes from the DAO's unread-threads flag query for this key, passed through
        // FlowKt.s.
        return FlowKt.distinctUntilChanged(this.messageDao.getUnreadThreadTab(str));
    }

    @Override
    public Object exists(String str, Continuation<? super Boolean> continuation) {
        // Hands the caller's continuation on to the DAO and returns the DAO's result unchanged.
        // Whether the channel's messages are stored (hasMessage looks a message up by its own key, never a channel's).
        return this.messageDao.hasChannelMessages(str, continuation);
    }
}
