package app.chat.injection;

/**
 * Dagger factory for FetchTopChatUseCase. Every get() builds a fresh use case from one
 * ThreadRepository and one LocationRepository taken from the providers.
 */
public final class FetchTopChatUseCaseFactory implements dagger.internal.Factory<co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase> {
    private final javax.inject.Provider<brarerio.ThreadRepository> sourceProvider;

    private final javax.inject.Provider<location.LocationRepository> helperProvider;

    public FetchTopChatUseCaseFactory(javax.inject.Provider<brarerio.ThreadRepository> sourceProvider, javax.inject.Provider<location.LocationRepository> helperProvider) {
        this.sourceProvider = sourceProvider;
        this.helperProvider = helperProvider;
    }

    public static app.chat.injection.FetchTopChatUseCaseFactory create(javax.inject.Provider<brarerio.ThreadRepository> sourceProvider, javax.inject.Provider<location.LocationRepository> helperProvider) {
        return new app.chat.injection.FetchTopChatUseCaseFactory(sourceProvider, helperProvider);
    }

    /**
     * Builds the use case directly from dependencies already in hand, without going through the
     * providers.
     */
    public static co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase newInstance(brarerio.ThreadRepository source, location.LocationRepository helper) {
        return new co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase(source, helper);
    }

    @java.lang.Override
    public co.pridalor.android.features.explore.topchat.usecase.FetchTopChatUseCase get() {
        // The providers are resolved on every call, so whether instances are shared depends on
        // their scope, not on this factory.
        return newInstance(sourceProvider.get(), helperProvider.get());
    }
}
