package app.chat.factory;

import co.pridalor.android.network.repositories.ChatRepository;

import e30.e_2;

import j40.a_2;

public final class LastSentTimeUseCaseFactory implements e_2<LastSentTimeUseCase> {
    private final a_2<ChatRepository> repositoryProvider;

    public LastSentTimeUseCaseFactory(a_2<ChatRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static LastSentTimeUseCaseFactory create(a_2<ChatRepository> provider) {
        return new LastSentTimeUseCaseFactory(provider);
    }

    public static LastSentTimeUseCase newInstance(ChatRepository chatRepository) {
        return new LastSentTimeUseCase(chatRepository);
    }

    /**
     * Every get() builds a new LastSentTimeUseCase from the repositoryProvider result at that
     * moment; no instance is kept here.
     */
    @Override
    public LastSentTimeUseCase get() {
        return newInstance(repositoryProvider.get());
    }
}
