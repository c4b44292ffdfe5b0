/*
 * Dagger factory for LastSentTimeUseCase that keeps a ChatRepository provider and calls it only
 * inside get().
 */
package app.chat.factory;

import co.pridalor.android.network.repositories.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastSentTimeUseCaseFactory implements Factory<LastSentTimeUseCase> {
    private final Provider<ChatRepository> repositoryProvider;

    public LastSentTimeUseCaseFactory(Provider<ChatRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static LastSentTimeUseCaseFactory create(Provider<ChatRepository> provider) {
        return new LastSentTimeUseCaseFactory(provider);
    }

    public static LastSentTimeUseCase newInstance(ChatRepository chatRepository) {
        return new LastSentTimeUseCase(chatRepository);
    }

    @Override
    public LastSentTimeUseCase get() {
        // A new use case is built on every call, and the provider is asked each time, so any
        // sharing of the repository is decided by that provider.
        return newInstance(repositoryProvider.get());
    }
}
