package app.di2;

import co.pridalor.android.network.repositories.ChatRepository;

import messages.MessageRepository;

/**
 * Supplies MessageRepository by passing a ChatRepository through SessionModule.bindChatRepository.
 */
public final class ChatRepositoryBinding_Factory implements e30.e_2<MessageRepository> {
    private final SessionModule module;

    private final j40.a_2<ChatRepository> chatRepositoryProvider;

    public ChatRepositoryBinding_Factory(SessionModule module,
                                         j40.a_2<ChatRepository> chatRepositoryProvider) {
        this.module = module;
        this.chatRepositoryProvider = chatRepositoryProvider;
    }

    @Override
    public MessageRepository get() {
        // The ChatRepository is fetched on each get() rather than at construction, so repeated
        // calls see whatever the provider returns at that time.
        return provideChatRepository(module, chatRepositoryProvider.get());
    }

    public static ChatRepositoryBinding_Factory create(SessionModule module,
                                                       j40.a_2<ChatRepository> chatRepositoryProvider) {
        return new ChatRepositoryBinding_Factory(module, chatRepositoryProvider);
    }

    public static MessageRepository provideChatRepository(SessionModule instance,
                                                          ChatRepository chatRepository) {
        return e30.g_2.e(instance.bindChatRepository(chatRepository));
    }
}
