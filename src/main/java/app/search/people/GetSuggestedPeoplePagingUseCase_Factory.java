/*
 * Dagger factory that builds a GetSuggestedPeoplePagingUseCase from six providers. create only
 * wraps the providers, get pulls one value from each and hands them to newInstance, and
 * newInstance calls the use case constructor directly. The provider fields are fixed at
 * construction. Whether get receives shared or fresh dependencies depends on how each provider is
 * bound, not on this class.
 */
package app.search.people;

import android.content.Context;

import dispatchers.DispatcherProvider;
import app.explore.di.FetchExploreSectionPageUseCase;

import co.pridalor.android.features.explore.ExploreRepository;
import co.pridalor.android.features.explore.detail.exploreentities.usecase.ExploreSectionPagingSourceUseCase;
import co.pridalor.android.features.explore.detail.exploreentities.usecase.FetchExploreSectionUseCase;
import co.pridalor.android.features.people.usecase.GetSuggestedPeoplePagingUseCase;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory, so the component can hold this object and call get() whenever it
 * needs a use case. Because newInstance uses new, each call yields a separate use case.
 */
public final class GetSuggestedPeoplePagingUseCase_Factory implements Factory<GetSuggestedPeoplePagingUseCase> {
    /**
     * Each provider field is set once in the constructor and read only in get().
     */
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<DispatcherProvider> dispatcherProvider;
    private final javax.inject.Provider<ExploreSectionPagingSourceUseCase> exploreSectionPagingSourceUseCaseProvider;
    private final javax.inject.Provider<ExploreRepository> exploreRepositoryProvider;
    private final javax.inject.Provider<FetchExploreSectionPageUseCase> fetchExploreSectionPageUseCaseProvider;
    private final javax.inject.Provider<FetchExploreSectionUseCase> fetchExploreSectionUseCaseProvider;

    /**
     * Parameter order is context, paging-source use case, page fetch, section fetch, dispatcher,
     * repository. create, get and newInstance all follow this same positional order, which differs
     * from the order of the field declarations.
     */
    public GetSuggestedPeoplePagingUseCase_Factory(javax.inject.Provider<Context> contextProvider,
                                                   javax.inject.Provider<ExploreSectionPagingSourceUseCase> exploreSectionPagingSourceUseCaseProvider, javax.inject.Provider<FetchExploreSectionPageUseCase> fetchExploreSectionPageUseCaseProvider,
                                                   javax.inject.Provider<FetchExploreSectionUseCase> fetchExploreSectionUseCaseProvider,
                                                   javax.inject.Provider<DispatcherProvider> dispatcherProvider,
                                                   javax.inject.Provider<ExploreRepository> exploreRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.exploreSectionPagingSourceUseCaseProvider = exploreSectionPagingSourceUseCaseProvider;
        this.fetchExploreSectionPageUseCaseProvider = fetchExploreSectionPageUseCaseProvider;
        this.fetchExploreSectionUseCaseProvider = fetchExploreSectionUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.exploreRepositoryProvider = exploreRepositoryProvider;
    }

    @Override
    public GetSuggestedPeoplePagingUseCase get() {
        // Resolves the providers in constructor order before building anything. If a provider
        // throws, construction stops and no use case is returned.
        return newInstance(contextProvider.get(),
                exploreSectionPagingSourceUseCaseProvider.get(),
                fetchExploreSectionPageUseCaseProvider.get(),
                fetchExploreSectionUseCaseProvider.get(),
                dispatcherProvider.get(),
                exploreRepositoryProvider.get());
    }

    /**
     * Static entry point that only forwards the providers to the constructor. It resolves none of
     * them, so no dependency is created until get() runs.
     */
    public static GetSuggestedPeoplePagingUseCase_Factory create(
            javax.inject.Provider<Context> contextProvider,
            javax.inject.Provider<ExploreSectionPagingSourceUseCase> exploreSectionPagingSourceUseCaseProvider,
            javax.inject.Provider<FetchExploreSectionPageUseCase> fetchExploreSectionPageUseCaseProvider,
            javax.inject.Provider<FetchExploreSectionUseCase> fetchExploreSectionUseCaseProvider,
            javax.inject.Provider<DispatcherProvider> dispatcherProvider,
            javax.inject.Provider<ExploreRepository> exploreRepositoryProvider) {
        return new GetSuggestedPeoplePagingUseCase_Factory(contextProvider,
                exploreSectionPagingSourceUseCaseProvider,
                fetchExploreSectionPageUseCaseProvider,
                fetchExploreSectionUseCaseProvider,
                dispatcherProvider,
                exploreRepositoryProvider);
    }

    /**
     * Builds the use case directly from already resolved values, so a caller that holds the
     * dependencies can skip the providers. The third argument, named sharedPreferences, is passed
     * on unchanged in third position.
     */
    public static GetSuggestedPeoplePagingUseCase newInstance(Context context,
                                                              ExploreSectionPagingSourceUseCase exploreSectionPagingSourceUseCase, FetchExploreSectionPageUseCase sharedPreferences,
                                                              FetchExploreSectionUseCase fetchExploreSectionUseCase,
                                                              DispatcherProvider dispatcherProvider,
                                                              ExploreRepository exploreRepository) {
        return new GetSuggestedPeoplePagingUseCase(context,
                exploreSectionPagingSourceUseCase,
                sharedPreferences,
                fetchExploreSectionUseCase,
                dispatcherProvider,
                exploreRepository);
    }
}
