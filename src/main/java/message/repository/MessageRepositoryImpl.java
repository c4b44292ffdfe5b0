package message.repository;

import com.pridalor.core.model.chat.message.MessageDao;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.f_2;

import o40.c_2;

import v40.l_2;

public final class MessageRepositoryImpl implements MessageRepository {
    private final MessageDao messageDao;

    public MessageRepositoryImpl(MessageDao messageDao) {
        l_2.k(messageDao, "messagesDao");
        this.messageDao = messageDao;
    }

    @Override
    public Object observeExists(String str, c_2<? super Flow<Boolean>> continuation) {
        // Result comes from the DAO's unread-threads flag query for this key, passed through
        // f_2.s.
        return f_2.s(this.messageDao.observeUnreadThreadsFlag(str));
    }

    @Override
    public Object exists(String str, c_2<? super Boolean> continuation) {
        // Hands the caller's continuation on to the DAO and returns the DAO's result unchanged.
        return this.messageDao.hasMessage(str, continuation);
    }
}
