package features.createinvite;

import co.pridalor.android.features.createinvite.usecase.UserEventItemListPagingSourceUseCase;

import e30.e_2;

import invite.EventRepository;

import j40.a_2;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds the paging-source use case from an event repository and a coroutine dispatcher.
 */
public final class UserEventItemListPagingSourceUseCaseFactory implements e_2<UserEventItemListPagingSourceUseCase> {
    private final a_2<CoroutineDispatcher> dispatcherProvider;
    private final a_2<EventRepository> repositoryProvider;

    /**
     * Repository provider comes first and the dispatcher second, the same order the use case
     * constructor takes.
     */
    public UserEventItemListPagingSourceUseCaseFactory(a_2<EventRepository> repositoryProvider, a_2<CoroutineDispatcher> dispatcherProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static UserEventItemListPagingSourceUseCaseFactory create(a_2<EventRepository> repositoryProvider, a_2<CoroutineDispatcher> dispatcherProvider) {
        return new UserEventItemListPagingSourceUseCaseFactory(repositoryProvider, dispatcherProvider);
    }

    public static UserEventItemListPagingSourceUseCase newInstance(EventRepository eventRepository, CoroutineDispatcher coroutineDispatcher) {
        return new UserEventItemListPagingSourceUseCase(eventRepository, coroutineDispatcher);
    }

    @Override
    public UserEventItemListPagingSourceUseCase get() {
        // Both providers are read on every call, so each get() returns a new use case.
        return newInstance(this.repositoryProvider.get(), this.dispatcherProvider.get());
    }
}
