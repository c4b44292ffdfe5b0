/*
 * Dagger factory that builds a UserEventItemListPagingSourceUseCase from an EventRepository and a
 * CoroutineDispatcher. create only wraps the two providers. Each get call asks both providers for
 * a value and forwards them to newInstance, which can also be used on its own when both
 * dependencies are already at hand.
 */
package features.createinvite;

import co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase;

import dagger.internal.Factory;

import invite.EventRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserEventItemListPagingSourceUseCaseFactory implements Factory<UserEventItemListPagingSourceUseCase> {
    private final Provider<CoroutineDispatcher> dispatcherProvider;
    private final Provider<EventRepository> repositoryProvider;

    public UserEventItemListPagingSourceUseCaseFactory(Provider<EventRepository> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static UserEventItemListPagingSourceUseCaseFactory create(Provider<EventRepository> repositoryProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new UserEventItemListPagingSourceUseCaseFactory(repositoryProvider, dispatcherProvider);
    }

    public static UserEventItemListPagingSourceUseCase newInstance(EventRepository eventRepository, CoroutineDispatcher coroutineDispatcher) {
        return new UserEventItemListPagingSourceUseCase(eventRepository, coroutineDispatcher);
    }

    @Override
    public UserEventItemListPagingSourceUseCase get() {
        // The repository provider is read before the dispatcher provider, matching the
        // constructor's parameter order.
        return newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
    }
}
