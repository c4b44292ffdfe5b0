package app.search.people;

import app.events.EventDaoProvider;

import co.pridalor.android.features.people.usecase.SearchPeoplePagingUseCase;

import dagger.internal.Factory;

/**
 * Each get() call fetches the EventDaoProvider and builds a new search use case around it.
 */
public final class SearchPeoplePagingUseCase_Factory implements Factory<SearchPeoplePagingUseCase> {
    private final javax.inject.Provider<EventDaoProvider> repositoryProvider;

    public SearchPeoplePagingUseCase_Factory(
            javax.inject.Provider<EventDaoProvider> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SearchPeoplePagingUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static SearchPeoplePagingUseCase_Factory create(
            javax.inject.Provider<EventDaoProvider> repositoryProvider) {
        return new SearchPeoplePagingUseCase_Factory(repositoryProvider);
    }

    /**
     * Direct construction path that bypasses the provider.
     */
    public static SearchPeoplePagingUseCase newInstance(EventDaoProvider repository) {
        return new SearchPeoplePagingUseCase(repository);
    }
}
