/*
 * Builds a CategoriesViewModel for Dagger through the Factory contract. The three providers are
 * stored at construction, and each call to get() pulls one value from every provider and
 * constructs a new view model from them, so whether dependencies are shared depends on the
 * providers alone. create() is the static way to build the factory, and newInstance() builds the
 * view model directly from dependencies that are already resolved.
 */
package categories;

import co.pridalor.android.explore.categories.CategoriesViewModel;
import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase;

import dagger.internal.Factory;

import co.pridalor.android.explore.tracking.TopicsDevEventTracker;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

public final class CategoriesViewModelFactory implements Factory<CategoriesViewModel> {
    /**
     * Providers are read only inside get(), never at construction, so the graph can supply their
     * values lazily.
     */
    private final Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    private final Provider<TopicsDevEventTracker> topicsDevEventTrackerProvider;

    public CategoriesViewModelFactory(
            Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<TopicsDevEventTracker> topicsDevEventTrackerProvider) {
        this.topicsCategoriesUseCaseProvider = topicsCategoriesUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.topicsDevEventTrackerProvider = topicsDevEventTrackerProvider;
    }

    @Override
    public CategoriesViewModel get() {
        // Arguments are passed by position in type order (use case, DispatcherProvider,
        // TopicsDevEventTracker), so this must follow the CategoriesViewModel constructor.
        return newInstance(topicsCategoriesUseCaseProvider.get(), dispatcherProvider.get(), topicsDevEventTrackerProvider.get());
    }

    /**
     * Equivalent to the constructor; the parameter order is the same.
     */
    public static CategoriesViewModelFactory create(
            Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<TopicsDevEventTracker> topicsDevEventTrackerProvider) {
        return new CategoriesViewModelFactory(topicsCategoriesUseCaseProvider, dispatcherProvider, topicsDevEventTrackerProvider);
    }

    /**
     * Performs no checks or caching; each call returns a new view model.
     */
    public static CategoriesViewModel newInstance(GetTopicsCategoriesUseCase topicsCategoriesUseCase, DispatcherProvider dispatcherProvider, TopicsDevEventTracker topicsDevEventTrackerProvider) {
        return new CategoriesViewModel(topicsCategoriesUseCase, dispatcherProvider, topicsDevEventTrackerProvider);
    }
}
