/*
 * Builds TopicsViewModel instances for a Dagger graph from five providers: a topics-categories use
 * case, a hashtag-update use case, a selected-topics use case, a DispatcherProvider and a dev
 * event tracker. The constructor and create only store the providers. get resolves them, and
 * newInstance passes the values to the view model constructor, so each get yields a new view
 * model.
 */
package topics.ui;

import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase;
import co.pridalor.android.explore.topics.TopicsViewModel;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import co.pridalor.android.explore.tracking.TopicsDevEventTracker;

import javax.inject.Provider;

import usecases.GetSelectedTopicsUseCase;
import usecases.UpdateHashtagsUseCase;

public final class TopicsViewModelFactory implements Factory<TopicsViewModel> {
    /**
     * Field order differs from constructor order; get reads the fields in constructor order.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<GetSelectedTopicsUseCase> getSelectedTopicsUseCaseProvider;
    private final Provider<TopicsDevEventTracker> topicsDevEventTrackerProvider;
    private final Provider<UpdateHashtagsUseCase> updateHashtagsUseCaseProvider;
    private final Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider;

    /**
     * This parameter order is the one that create, newInstance and the view model constructor all
     * use.
     */
    public TopicsViewModelFactory(Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider, Provider<UpdateHashtagsUseCase> updateHashtagsUseCaseProvider, Provider<GetSelectedTopicsUseCase> getSelectedTopicsUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<TopicsDevEventTracker> topicsDevEventTrackerProvider) {
        this.topicsCategoriesUseCaseProvider = topicsCategoriesUseCaseProvider;
        this.updateHashtagsUseCaseProvider = updateHashtagsUseCaseProvider;
        this.getSelectedTopicsUseCaseProvider = getSelectedTopicsUseCaseProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.topicsDevEventTrackerProvider = topicsDevEventTrackerProvider;
    }

    public static TopicsViewModelFactory create(Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider, Provider<UpdateHashtagsUseCase> updateHashtagsUseCaseProvider, Provider<GetSelectedTopicsUseCase> getSelectedTopicsUseCaseProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<TopicsDevEventTracker> topicsDevEventTrackerProvider) {
        return new TopicsViewModelFactory(topicsCategoriesUseCaseProvider, updateHashtagsUseCaseProvider, getSelectedTopicsUseCaseProvider, dispatcherProvider, topicsDevEventTrackerProvider);
    }

    /**
     * Only position and type decide which value reaches which view model argument. The five types
     * differ, so a swapped argument fails to compile rather than sending a dependency to the wrong
     * place.
     */
    public static TopicsViewModel newInstance(GetTopicsCategoriesUseCase getTopicsCategoriesUseCase, UpdateHashtagsUseCase topicsRepository, GetSelectedTopicsUseCase topicsDataSource, DispatcherProvider dispatcherProvider, TopicsDevEventTracker groupDaoProvider) {
        return new TopicsViewModel(getTopicsCategoriesUseCase, topicsRepository, topicsDataSource, dispatcherProvider, groupDaoProvider);
    }

    @Override
    public TopicsViewModel get() {
        // Resolves every provider on each call, in constructor order, and each provider decides
        // whether its instance is shared.
        return newInstance(this.topicsCategoriesUseCaseProvider.get(), this.updateHashtagsUseCaseProvider.get(), this.getSelectedTopicsUseCaseProvider.get(), this.dispatcherProvider.get(), this.topicsDevEventTrackerProvider.get());
    }
}
