package app.directmessages.di;

import api.DirectMessageApi;

import co.pridalor.android.features.directmessages.DirectMessagesRepository;

import directmessage.DirectMessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Injection factory for the direct messages repository, combining the network API, the local
 * repository and a coroutine dispatcher.
 */
public final class DirectMessagesRepositoryFactory implements Factory<DirectMessagesRepository> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<DirectMessageApi> serviceProvider;
    private final Provider<DirectMessageRepository> storeProvider;

    public DirectMessagesRepositoryFactory(Provider<DirectMessageApi> serviceProvider, Provider<DirectMessageRepository> storeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.serviceProvider = serviceProvider;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static DirectMessagesRepositoryFactory create(Provider<DirectMessageApi> serviceProvider, Provider<DirectMessageRepository> storeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new DirectMessagesRepositoryFactory(serviceProvider, storeProvider, dispatcherProvider);
    }

    public static DirectMessagesRepository newInstance(DirectMessageApi directMessageApi, DirectMessageRepository directMessageRepository, CoroutineDispatcher coroutineDispatcher) {
        return new DirectMessagesRepository(directMessageApi, directMessageRepository, coroutineDispatcher);
    }

    @Override
    public DirectMessagesRepository get() {
        return newInstance(this.serviceProvider.get(), this.storeProvider.get(), this.dispatcherProvider.get());
    }
}
