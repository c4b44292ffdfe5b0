package app.directmessages.di;

import api.DirectMessageApi;

import co.pridalor.android.features.directmessages.DirectMessagesRepository;

import directmessage.DirectMessageRepository;

import e30.e_2;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Injection factory for the direct messages repository, combining the network API, the local
 * repository and a coroutine dispatcher.
 */
public final class DirectMessagesRepositoryFactory implements e_2<DirectMessagesRepository> {
    private final a_2<CoroutineDispatcher> dispatcherProvider;
    private final a_2<DirectMessageApi> serviceProvider;
    private final a_2<DirectMessageRepository> storeProvider;

    public DirectMessagesRepositoryFactory(a_2<DirectMessageApi> serviceProvider, a_2<DirectMessageRepository> storeProvider, a_2<CoroutineDispatcher> dispatcherProvider) {
        this.serviceProvider = serviceProvider;
        this.storeProvider = storeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static DirectMessagesRepositoryFactory create(a_2<DirectMessageApi> serviceProvider, a_2<DirectMessageRepository> storeProvider, a_2<CoroutineDispatcher> dispatcherProvider) {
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
