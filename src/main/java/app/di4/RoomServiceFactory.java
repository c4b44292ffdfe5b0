/*
 * Dagger factory for FlagApi with two dependencies fetched on each get: a Retrofit.Builder and a
 * CoreParametersProvider. Both are passed, with the fixed ApiModule, to provideFlagsApi through
 * the static proxy.
 */
package app.di4;

import api.FlagApi;

import app.core.CoreParametersProvider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides FlagApi from ApiModule.provideFlagsApi, which needs an Retrofit.Builder and a
 * CoreParametersProvider.
 */
public final class RoomServiceFactory implements dagger.internal.Factory<FlagApi> {
    private final ApiModule module;
    private final Provider<CoreParametersProvider> parametersProvider;
    private final Provider<Retrofit.Builder> stateBuilderProvider;

    /**
     * The builder provider arrives first and the parameters provider second, the same order in
     * which the proxy and provideFlagsApi take them. The order in which the fields are declared is
     * unrelated.
     */
    public RoomServiceFactory(ApiModule serviceModule, Provider<Retrofit.Builder> stateBuilderProvider, Provider<CoreParametersProvider> parametersProvider) {
        this.module = serviceModule;
        this.stateBuilderProvider = stateBuilderProvider;
        this.parametersProvider = parametersProvider;
    }

    public static RoomServiceFactory create(ApiModule serviceModule, Provider<Retrofit.Builder> stateBuilderProvider, Provider<CoreParametersProvider> parametersProvider) {
        return new RoomServiceFactory(serviceModule, stateBuilderProvider, parametersProvider);
    }

    public static FlagApi proxyProvideFlagsApi(ApiModule serviceModule, Retrofit.Builder appStateBuilder, CoreParametersProvider coreParametersProvider) {
        // checkNotNullFromProvides makes a null FlagApi fail here with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideFlagsApi(appStateBuilder, coreParametersProvider));
    }

    @Override
    public FlagApi get() {
        return proxyProvideFlagsApi(this.module, this.stateBuilderProvider.get(), this.parametersProvider.get());
    }
}
