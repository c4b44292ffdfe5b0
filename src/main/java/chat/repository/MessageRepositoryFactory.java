package chat.repository;

import com.pridalor.core.db.chat.ChatChannelDao;
import com.pridalor.core.model.chat.message.MessageDao;

import e30.e_2;

import j40.a_2;

/**
 * A provider-based factory for MessageRepositoryImpl. Each get() pulls both DAOs from their
 * providers and builds a new instance, so the repository's lifetime is set by whoever holds this
 * factory.
 */
public final class MessageRepositoryFactory implements e_2<MessageRepositoryImpl> {
    private final a_2<MessageDao> messagesDaoProvider;

    private final a_2<ChatChannelDao> chatChannelDaoProvider;

    public MessageRepositoryFactory(a_2<MessageDao> messagesDaoProvider,
                                    a_2<ChatChannelDao> chatChannelDaoProvider) {
        this.messagesDaoProvider = messagesDaoProvider;
        this.chatChannelDaoProvider = chatChannelDaoProvider;
    }

    @Override
    public MessageRepositoryImpl get() {
        return newInstance(messagesDaoProvider.get(), chatChannelDaoProvider.get());
    }

    public static MessageRepositoryFactory create(a_2<MessageDao> messagesDaoProvider,
                                                  a_2<ChatChannelDao> chatChannelDaoProvider) {
        return new MessageRepositoryFactory(messagesDaoProvider, chatChannelDaoProvider);
    }

    /**
     * Direct construction for callers that already hold both DAOs and need no providers.
     */
    public static MessageRepositoryImpl newInstance(MessageDao messagesDao,
                                                    ChatChannelDao chatChannelDao) {
        return new MessageRepositoryImpl(messagesDao, chatChannelDao);
    }
}
