/*
 * Dagger factory for ChatOperationUseCase that stores a ChatRepository provider and resolves it
 * only when get() runs.
 */
package app.chat.factory;

import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatOperationUseCaseFactory implements Factory<ChatOperationUseCase> {

    private final Provider<ChatRepository> repositoryProvider;

    public ChatOperationUseCaseFactory(Provider<ChatRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static ChatOperationUseCaseFactory create(Provider<ChatRepository> provider) {
        return new ChatOperationUseCaseFactory(provider);
    }

    public static ChatOperationUseCase newInstance(ChatRepository chatRepository) {
        return new ChatOperationUseCase(chatRepository);
    }

    @Override
    public ChatOperationUseCase get() {
        // Each call builds a new use case and asks the provider again, so whether use cases share
        // a repository depends only on that provider.
        return newInstance(repositoryProvider.get());
    }
}
