/*
 * Dependency-injection factory that builds a MessageRepositoryImpl from a message DAO and a
 * channel DAO.
 */
package chat.repository;

import com.pridalor.core.db.chat.ChatChannelDao;
import com.pridalor.core.model.chat.message.MessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepositoryFactory implements Factory<MessageRepositoryImpl> {
    private final Provider<MessageDao> messagesDaoProvider;

    private final Provider<ChatChannelDao> chatChannelDaoProvider;

    public MessageRepositoryFactory(Provider<MessageDao> messagesDaoProvider,
                                    Provider<ChatChannelDao> chatChannelDaoProvider) {
        this.messagesDaoProvider = messagesDaoProvider;
        this.chatChannelDaoProvider = chatChannelDaoProvider;
    }

    @Override
    public MessageRepositoryImpl get() {
        return newInstance(messagesDaoProvider.get(), chatChannelDaoProvider.get());
    }

    /**
     * Static creation hook, equivalent to the constructor.
     */
    public static MessageRepositoryFactory create(Provider<MessageDao> messagesDaoProvider,
                                                  Provider<ChatChannelDao> chatChannelDaoProvider) {
        return new MessageRepositoryFactory(messagesDaoProvider, chatChannelDaoProvider);
    }

    /**
     * Static path that builds the repository without providers; get() uses it.
     */
    public static MessageRepositoryImpl newInstance(MessageDao messagesDao,
                                                    ChatChannelDao chatChannelDao) {
        return new MessageRepositoryImpl(messagesDao, chatChannelDao);
    }
}
