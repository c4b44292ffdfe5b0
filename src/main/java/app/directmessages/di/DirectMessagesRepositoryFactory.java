/*
 * Builds the direct-messages repository for Dagger from three providers: the messages API, a
 * message repository and a coroutine dispatcher. create() and the constructor only store the
 * providers, and nothing is resolved until get(). get() pulls one value from each provider and
 * hands them to newInstance() in API, repository, dispatcher order.
 */
package app.directmessages.di;

import api.DirectMessageApi;

import co.pridalor.android.features.directmessages.DirectMessagesRepository;

import directmessage.DirectMessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DirectMessagesRepositoryFactory implements Factory<DirectMessagesRepository> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<DirectMessageApi> directMessageApiProvider;
    private final Provider<DirectMessageRepository> directMessageRepositoryProvider;

    /**
     * The parameter order is API, repository, dispatcher, the same as in create() and
     * newInstance(), even though the fields are declared in a different order.
     */
    public DirectMessagesRepositoryFactory(Provider<DirectMessageApi> directMessageApiProvider, Provider<DirectMessageRepository> directMessageRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.directMessageApiProvider = directMessageApiProvider;
        this.directMessageRepositoryProvider = directMessageRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static DirectMessagesRepositoryFactory create(Provider<DirectMessageApi> directMessageApiProvider, Provider<DirectMessageRepository> directMessageRepositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new DirectMessagesRepositoryFactory(directMessageApiProvider, directMessageRepositoryProvider, dispatcherProvider);
    }

    public static DirectMessagesRepository newInstance(DirectMessageApi directMessageApi, DirectMessageRepository directMessageRepository, CoroutineDispatcher coroutineDispatcher) {
        return new DirectMessagesRepository(directMessageApi, directMessageRepository, coroutineDispatcher);
    }

    @Override
    public DirectMessagesRepository get() {
        // Each call resolves all three providers again and builds a new repository, so whether the
        // dependencies are shared depends on the providers that were given.
        return newInstance(this.directMessageApiProvider.get(), this.directMessageRepositoryProvider.get(), this.dispatcherProvider.get());
    }
}
