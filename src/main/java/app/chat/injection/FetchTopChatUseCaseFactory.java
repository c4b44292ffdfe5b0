/*
 * Connects the top-chat fetch use case to dependency injection: the static create() stores both
 * repository providers, and get() resolves them in order and passes them to newInstance(), the
 * single place in this file that calls the use case constructor.
 */
package app.chat.injection;

/**
 * Dagger factory for FetchTopChatUseCase. Every get() builds a fresh use case from one
 * ThreadRepository and one LocationRepository taken from the providers.
 */
public final class FetchTopChatUseCaseFactory implements dagger.internal.Factory<co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase> {
    private final javax.inject.Provider<brarerio.ThreadRepository> threadRepositoryProvider;

    private final javax.inject.Provider<location.LocationRepository> locationRepositoryProvider;

    public FetchTopChatUseCaseFactory(javax.inject.Provider<brarerio.ThreadRepository> threadRepositoryProvider, javax.inject.Provider<location.LocationRepository> locationRepositoryProvider) {
        this.threadRepositoryProvider = threadRepositoryProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    /**
     * Stores the providers only; no repository is resolved until get() runs.
     */
    public static app.chat.injection.FetchTopChatUseCaseFactory create(javax.inject.Provider<brarerio.ThreadRepository> threadRepositoryProvider, javax.inject.Provider<location.LocationRepository> locationRepositoryProvider) {
        return new app.chat.injection.FetchTopChatUseCaseFactory(threadRepositoryProvider, locationRepositoryProvider);
    }

    /**
     * Builds the use case from repositories already in hand, thread repository first and location
     * repository second, matching the constructor's argument order.
     */
    public static co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase newInstance(brarerio.ThreadRepository threadRepository, location.LocationRepository locationRepository) {
        return new co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase(threadRepository, locationRepository);
    }

    @java.lang.Override
    public co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase get() {
        // The thread provider is read before the location provider on each call.
        return newInstance(threadRepositoryProvider.get(), locationRepositoryProvider.get());
    }
}
