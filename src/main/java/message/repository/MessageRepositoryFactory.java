/*
 * Dagger factory that produces MessageRepositoryImpl, the concrete MessageRepository, from a
 * MessageDao provider. get requests the DAO on each call, and newInstance wraps it in a new
 * implementation object.
 */
package message.repository;

import com.pridalor.core.model.chat.message.MessageDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepositoryFactory implements Factory<MessageRepositoryImpl> {
    private final Provider<MessageDao> daoProvider;

    public MessageRepositoryFactory(Provider<MessageDao> provider) {
        this.daoProvider = provider;
    }

    public static MessageRepositoryFactory create(Provider<MessageDao> provider) {
        return new MessageRepositoryFactory(provider);
    }

    public static MessageRepositoryImpl newInstance(MessageDao messageDao) {
        return new MessageRepositoryImpl(messageDao);
    }

    @Override
    public MessageRepositoryImpl get() {
        return newInstance(this.daoProvider.get());
    }
}
