package app.di4;

import api.BlockedIsoCodesApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides BlockedIsoCodesApi, taking the value from ApiModule.provideAuthApi. That method's
 * return type must therefore stay assignable to BlockedIsoCodesApi.
 */
public final class EventServiceFactory implements dagger.internal.Factory<BlockedIsoCodesApi> {
    private final ApiModule module;
    private final Provider<Retrofit> stateProvider;

    public EventServiceFactory(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static EventServiceFactory create(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        return new EventServiceFactory(serviceModule, stateProvider);
    }

    public static BlockedIsoCodesApi proxyProvideAuthApi(ApiModule serviceModule, Retrofit appState) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideAuthApi(appState));
    }

    /**
     * Retrofit is fetched on every call, while the module is fixed.
     */
    @Override
    public BlockedIsoCodesApi get() {
        return proxyProvideAuthApi(this.module, this.stateProvider.get());
    }
}
