/*
 * Dagger factory for SearchPeoplePagingUseCase with a single dependency, an ExploreRepository.
 * create wraps the provider, and newInstance builds the use case from an already resolved
 * repository.
 */
package app.search.people;

import co.pridalor.android.explore.domain.repositories.ExploreRepository;

import co.pridalor.android.features.people.usecase.SearchPeoplePagingUseCase;

import dagger.internal.Factory;

/**
 * Each get() call fetches the ExploreRepository and builds a new search use case around it.
 */
public final class SearchPeoplePagingUseCase_Factory implements Factory<SearchPeoplePagingUseCase> {
    private final javax.inject.Provider<ExploreRepository> repositoryProvider;

    public SearchPeoplePagingUseCase_Factory(
            javax.inject.Provider<ExploreRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SearchPeoplePagingUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static SearchPeoplePagingUseCase_Factory create(
            javax.inject.Provider<ExploreRepository> repositoryProvider) {
        return new SearchPeoplePagingUseCase_Factory(repositoryProvider);
    }

    /**
     * get() calls this with the freshly resolved repository. Callers that already hold a
     * repository can call it directly and bypass the provider.
     */
    public static SearchPeoplePagingUseCase newInstance(ExploreRepository repository) {
        return new SearchPeoplePagingUseCase(repository);
    }
}
