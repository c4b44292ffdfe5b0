/*
 * Dagger factory that builds a DownloadApi by passing a CoreParametersProvider, taken from its
 * provider, to ApiModule.provideAwsApi. Callers can use create and then get, or call the static
 * proxy directly when they already hold both arguments.
 */
package app.di4;

import api.DownloadApi;

import app.core.CoreParametersProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides a DownloadApi through ApiModule.provideAwsApi. The module is fixed at construction,
 * while the parameters provider is consulted on each call.
 */
public final class AuthServiceFactory implements dagger.internal.Factory<DownloadApi> {
    private final ApiModule module;
    private final Provider<CoreParametersProvider> parametersProvider;

    public AuthServiceFactory(ApiModule serviceModule, Provider<CoreParametersProvider> parametersProvider) {
        this.module = serviceModule;
        this.parametersProvider = parametersProvider;
    }

    public static AuthServiceFactory create(ApiModule serviceModule, Provider<CoreParametersProvider> parametersProvider) {
        return new AuthServiceFactory(serviceModule, parametersProvider);
    }

    public static DownloadApi proxyProvideAwsApi(ApiModule serviceModule, CoreParametersProvider coreParametersProvider) {
        // checkNotNullFromProvides throws a NullPointerException if provideAwsApi returns null, so
        // get never hands out null.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideAwsApi(coreParametersProvider));
    }

    @Override
    public DownloadApi get() {
        return proxyProvideAwsApi(this.module, this.parametersProvider.get());
    }
}
