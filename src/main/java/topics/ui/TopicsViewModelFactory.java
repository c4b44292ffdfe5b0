package topics.ui;

import co.pridalor.android.explore.domain.usecases.GetTopicsCategoriesUseCase;
import co.pridalor.android.explore.topics.TopicsViewModel;

import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import groups.GroupDaoProvider;

import javax.inject.Provider;

import topics.data.TopicsDataSource;
import topics.data.TopicsRepository;

/**
 * Builds a TopicsViewModel from five providers, and each get() produces a new view model.
 */
public final class TopicsViewModelFactory implements Factory<TopicsViewModel> {
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<TopicsDataSource> dataSourceProvider;
    private final Provider<GroupDaoProvider> preferencesProvider;
    private final Provider<TopicsRepository> repositoryProvider;
    private final Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider;

    /**
     * This parameter order must match create, newInstance and the TopicsViewModel constructor. All
     * five types differ, so swapped arguments fail to compile rather than miswire.
     */
    public TopicsViewModelFactory(Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider, Provider<TopicsRepository> repositoryProvider, Provider<TopicsDataSource> dataSourceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<GroupDaoProvider> preferencesProvider) {
        this.topicsCategoriesUseCaseProvider = topicsCategoriesUseCaseProvider;
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static TopicsViewModelFactory create(Provider<GetTopicsCategoriesUseCase> topicsCategoriesUseCaseProvider, Provider<TopicsRepository> repositoryProvider, Provider<TopicsDataSource> dataSourceProvider, Provider<DispatcherProvider> dispatcherProvider, Provider<GroupDaoProvider> preferencesProvider) {
        return new TopicsViewModelFactory(topicsCategoriesUseCaseProvider, repositoryProvider, dataSourceProvider, dispatcherProvider, preferencesProvider);
    }

    public static TopicsViewModel newInstance(GetTopicsCategoriesUseCase getTopicsCategoriesUseCase, TopicsRepository topicsRepository, TopicsDataSource topicsDataSource, DispatcherProvider dispatcherProvider, GroupDaoProvider groupDaoProvider) {
        return new TopicsViewModel(getTopicsCategoriesUseCase, topicsRepository, topicsDataSource, dispatcherProvider, groupDaoProvider);
    }

    @Override
    public TopicsViewModel get() {
        // Resolves every provider on each call, in constructor order, and each provider decides
        // whether its instance is shared. preferencesProvider supplies the GroupDaoProvider
        // argument.
        return newInstance(this.topicsCategoriesUseCaseProvider.get(), this.repositoryProvider.get(), this.dataSourceProvider.get(), this.dispatcherProvider.get(), this.preferencesProvider.get());
    }
}
