/*
 * Dagger factory for TrendingMessagesUseCase: create stores a repository provider and a paging
 * mapper provider. Each get resolves both and passes them to newInstance, which calls the use case
 * constructor, so every get returns a new use case.
 */
package trending.paging2;

import co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import trending.TrendingMessagesRepository;

public final class TrendingMessagesUseCaseFactory implements Factory<TrendingMessagesUseCase> {
    private final Provider<TrendingMessagesRepository> repositoryProvider;
    private final Provider<TrendingMessagesPagingMapper> mapperProvider;

    public TrendingMessagesUseCaseFactory(Provider<TrendingMessagesRepository> repositoryProvider, Provider<TrendingMessagesPagingMapper> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static TrendingMessagesUseCaseFactory create(Provider<TrendingMessagesRepository> provider, Provider<TrendingMessagesPagingMapper> provider2) {
        return new TrendingMessagesUseCaseFactory(provider, provider2);
    }

    /**
     * Builds the use case from resolved dependencies; the constructor rejects a null repository or
     * mapper through Intrinsics.checkNotNullParameter.
     */
    public static TrendingMessagesUseCase newInstance(TrendingMessagesRepository trendingMessagesRepository, TrendingMessagesPagingMapper trendingMessagesPagingMapper) {
        return new TrendingMessagesUseCase(trendingMessagesRepository, trendingMessagesPagingMapper);
    }

    @Override
    public TrendingMessagesUseCase get() {
        // The repository provider is resolved before the mapper provider.
        return newInstance(this.repositoryProvider.get(), this.mapperProvider.get());
    }
}
