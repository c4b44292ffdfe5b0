/*
 * Dagger factory for the top-chat paging source use case: create() stores a ChatRepository
 * provider and a TrendingMessagesPagingMapper provider, and each get() resolves both and passes
 * them to newInstance(), which constructs a new use case.
 */
package app.chat.injection;

public final class TopChatPagingSourceUseCaseFactory implements dagger.internal.Factory<co.pridalor.android.features.explore.topchat.usecase.TopChatPagingSourceUseCase> {
    private final javax.inject.Provider<co.pridalor.android.network.repositories.ChatRepository> repositoryProvider;

    private final javax.inject.Provider<co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper> mapperProvider;

    public TopChatPagingSourceUseCaseFactory(javax.inject.Provider<co.pridalor.android.network.repositories.ChatRepository> repositoryProvider, javax.inject.Provider<co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper> mapperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Static entry point for generated wiring; it only captures the providers and resolves
     * nothing.
     */
    public static app.chat.injection.TopChatPagingSourceUseCaseFactory create(javax.inject.Provider<co.pridalor.android.network.repositories.ChatRepository> repositoryProvider, javax.inject.Provider<co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper> mapperProvider) {
        return new app.chat.injection.TopChatPagingSourceUseCaseFactory(repositoryProvider, mapperProvider);
    }

    /**
     * Direct constructor call for when the repository and mapper are already resolved; argument
     * order matches the use case constructor, repository then mapper.
     */
    public static co.pridalor.android.features.explore.topchat.usecase.TopChatPagingSourceUseCase newInstance(co.pridalor.android.network.repositories.ChatRepository repository, co.pridalor.android.features.chat.trending.ui.pagination.TrendingMessagesPagingMapper mapper) {
        return new co.pridalor.android.features.explore.topchat.usecase.TopChatPagingSourceUseCase(repository, mapper);
    }

    @java.lang.Override
    public co.pridalor.android.features.explore.topchat.usecase.TopChatPagingSourceUseCase get() {
        // Both providers are read on every call, so each use case gets whatever instances the
        // providers return at that moment.
        return newInstance(repositoryProvider.get(), mapperProvider.get());
    }
}
