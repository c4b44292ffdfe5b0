package app.di4;

import api.BlockedIsoCodesApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides BlockedIsoCodesApi, taking the value from ServiceModule.provideAuthApi. That method's
 * return type must therefore stay assignable to BlockedIsoCodesApi.
 */
public final class EventServiceFactory implements dagger.internal.Factory<BlockedIsoCodesApi> {
    private final ServiceModule module;
    private final Provider<Retrofit> stateProvider;

    public EventServiceFactory(ServiceModule serviceModule, Provider<Retrofit> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static EventServiceFactory create(ServiceModule serviceModule, Provider<Retrofit> stateProvider) {
        return new EventServiceFactory(serviceModule, stateProvider);
    }

    public static BlockedIsoCodesApi proxyProvideAuthApi(ServiceModule serviceModule, Retrofit appState) {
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
