/*
 * Dagger factory that feeds a Retrofit from stateProvider, fetched on every get, into
 * provideDirectMessageApi on the module held since construction, yielding a DirectMessageApi.
 */
package app.di4;

import api.DirectMessageApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides DirectMessageApi via ApiModule.provideDirectMessageApi.
 */
public final class MediaServiceFactory implements dagger.internal.Factory<DirectMessageApi> {
    private final ApiModule module;
    /**
     * This factory does not cache the Retrofit; any reuse comes from how this provider is bound.
     */
    private final Provider<Retrofit> stateProvider;

    public MediaServiceFactory(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static MediaServiceFactory create(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        return new MediaServiceFactory(serviceModule, stateProvider);
    }

    public static DirectMessageApi proxyProvideDirectMessageApi(ApiModule serviceModule, Retrofit appState) {
        // Code that already holds the module and a Retrofit can call this directly. A null result
        // throws a NullPointerException rather than being returned.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideDirectMessageApi(appState));
    }

    @Override
    public DirectMessageApi get() {
        return proxyProvideDirectMessageApi(this.module, this.stateProvider.get());
    }
}
