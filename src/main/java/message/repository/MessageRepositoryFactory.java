package message.repository;

import com.pridalor.core.model.chat.message.MessageDao;

import e30.e_2;

import j40.a_2;

/**
 * Every get() builds a new repository from whatever the DAO provider returns at that moment.
 */
public final class MessageRepositoryFactory implements e_2<MessageRepositoryImpl> {
    private final a_2<MessageDao> daoProvider;

    public MessageRepositoryFactory(a_2<MessageDao> provider) {
        this.daoProvider = provider;
    }

    public static MessageRepositoryFactory create(a_2<MessageDao> provider) {
        return new MessageRepositoryFactory(provider);
    }

    /**
     * Static path used by get(); callers with a DAO already in hand can skip the provider.
     */
    public static MessageRepositoryImpl newInstance(MessageDao messageDao) {
        return new MessageRepositoryImpl(messageDao);
    }

    @Override
    public MessageRepositoryImpl get() {
        return newInstance(this.daoProvider.get());
    }
}
