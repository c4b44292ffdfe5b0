package categories;

import co.pridalor.android.explore.categories.CategoriesViewModel;
import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase;

import dagger.internal.Factory;

import co.pridalor.android.explore.tracking.TopicsDevEventTracker;

import dispatchers.DispatcherProvider;

import javax.inject.Provider;

/**
 * Dagger factory for CategoriesViewModel; every get() resolves all three providers and builds a
 * new instance.
 */
public final class CategoriesViewModelFactory implements Factory<CategoriesViewModel> {
    private final Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider;

    private final Provider<DispatcherProvider> topicsRepositoryProvider;

    private final Provider<TopicsDevEventTracker> dispatcherProvider;

    public CategoriesViewModelFactory(
            Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider,
            Provider<DispatcherProvider> topicsRepositoryProvider,
            Provider<TopicsDevEventTracker> dispatcherProvider) {
        this.topicsCategoriesUseCaseProvider = topicsCategoriesUseCaseProvider;
        this.topicsRepositoryProvider = topicsRepositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CategoriesViewModel get() {
        // Arguments are passed by position in type order (use case, DispatcherProvider,
        // TopicsDevEventTracker), so this must follow the CategoriesViewModel constructor.
        return newInstance(topicsCategoriesUseCaseProvider.get(), topicsRepositoryProvider.get(), dispatcherProvider.get());
    }

    public static CategoriesViewModelFactory create(
            Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider,
            Provider<DispatcherProvider> topicsRepositoryProvider,
            Provider<TopicsDevEventTracker> dispatcherProvider) {
        return new CategoriesViewModelFactory(topicsCategoriesUseCaseProvider, topicsRepositoryProvider, dispatcherProvider);
    }

    /**
     * Builds the view model directly from resolved dependencies without going through providers.
     */
    public static CategoriesViewModel newInstance(GetTopicsCategoriesUseCase topicsCategoriesUseCase, DispatcherProvider topicsRepository, TopicsDevEventTracker dispatcherProvider) {
        return new CategoriesViewModel(topicsCategoriesUseCase, topicsRepository, dispatcherProvider);
    }
}
