package app.chat.factory;

import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

public final class ChatOperationUseCaseFactory implements e_2<ChatOperationUseCase> {

    private final a_2<ChatRepository> repositoryProvider;

    public ChatOperationUseCaseFactory(a_2<ChatRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static ChatOperationUseCaseFactory create(a_2<ChatRepository> provider) {
        return new ChatOperationUseCaseFactory(provider);
    }

    public static ChatOperationUseCase newInstance(ChatRepository chatRepository) {
        return new ChatOperationUseCase(chatRepository);
    }

    /**
     * Every get() builds a new ChatOperationUseCase around whatever repositoryProvider returns at
     * that call; this factory caches nothing.
     */
    @Override
    public ChatOperationUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
