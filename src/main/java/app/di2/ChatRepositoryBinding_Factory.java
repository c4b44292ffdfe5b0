/*
 * Supplies a MessageRepository for dependency injection by taking a ChatRepository from its
 * provider and handing it to SessionModule.bindChatRepository, which returns that same object
 * under the MessageRepository type. The instance method get and the static provideChatRepository
 * share this path, and the result is null-checked before it leaves.
 */
package app.di2;

import co.pridalor.android.network.repositories.ChatRepository;

import messages.MessageRepository;

public final class ChatRepositoryBinding_Factory implements dagger.internal.Factory<MessageRepository> {
    private final SessionModule module;

    private final javax.inject.Provider<ChatRepository> chatRepositoryProvider;

    public ChatRepositoryBinding_Factory(SessionModule module,
                                         javax.inject.Provider<ChatRepository> chatRepositoryProvider) {
        this.module = module;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    @Override
    public MessageRepository get() {
        // The provider is asked again on every get, so whether callers share one ChatRepository
        // depends on how that provider is scoped.
        return provideChatRepository(module, chatRepositoryProvider.get());
    }

    public static ChatRepositoryBinding_Factory create(SessionModule module,
                                                       javax.inject.Provider<ChatRepository> chatRepositoryProvider) {
        return new ChatRepositoryBinding_Factory(module, chatRepositoryProvider);
    }

    public static MessageRepository provideChatRepository(SessionModule instance,
                                                          ChatRepository chatRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.bindChatRepository(chatRepository));
    }
}
