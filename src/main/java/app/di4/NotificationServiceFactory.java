/*
 * Dagger factory for ExploreApi with two dependencies fetched per call. get fetches a
 * Retrofit.Builder and then a CoreParametersProvider, and passes both, with the fixed ApiModule,
 * to the static proxy. The proxy calls provideExploreApi and turns a null result into a
 * NullPointerException.
 */
package app.di4;

import api.ExploreApi;

import app.core.CoreParametersProvider;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides ExploreApi from ApiModule.provideExploreApi, which needs both an Retrofit.Builder and a
 * CoreParametersProvider.
 */
public final class NotificationServiceFactory implements dagger.internal.Factory<ExploreApi> {
    private final ApiModule module;
    private final Provider<CoreParametersProvider> parametersProvider;
    private final Provider<Retrofit.Builder> stateBuilderProvider;

    /**
     * The builder provider comes before the parameters provider in both the constructor and
     * create, matching the proxy's argument order. The fields are declared in the reverse order,
     * which has no effect.
     */
    public NotificationServiceFactory(ApiModule serviceModule, Provider<Retrofit.Builder> stateBuilderProvider, Provider<CoreParametersProvider> parametersProvider) {
        this.module = serviceModule;
        this.stateBuilderProvider = stateBuilderProvider;
        this.parametersProvider = parametersProvider;
    }

    public static NotificationServiceFactory create(ApiModule serviceModule, Provider<Retrofit.Builder> stateBuilderProvider, Provider<CoreParametersProvider> parametersProvider) {
        return new NotificationServiceFactory(serviceModule, stateBuilderProvider, parametersProvider);
    }

    public static ExploreApi proxyProvideExploreApi(ApiModule serviceModule, Retrofit.Builder appStateBuilder, CoreParametersProvider coreParametersProvider) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideExploreApi(appStateBuilder, coreParametersProvider));
    }

    @Override
    public ExploreApi get() {
        // The providers are invoked in argument order, builder first.
        return proxyProvideExploreApi(this.module, this.stateBuilderProvider.get(), this.parametersProvider.get());
    }
}
