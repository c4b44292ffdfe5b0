/*
 * Builds AppEventApi instances for injection. get fetches a builder from stateBuilderProvider and
 * passes it, with the fixed module, to the static proxy, which rejects a null result.
 */
package app.di4;

import api.AppEventApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides AppEventApi. Unlike the factories here that take Retrofit, it takes an Retrofit.Builder from its
 * provider.
 */
public final class ContactServiceFactory implements dagger.internal.Factory<AppEventApi> {
    private final ApiModule module;
    /**
     * Queried on each get call; this factory keeps no builder of its own between calls.
     */
    private final Provider<Retrofit.Builder> stateBuilderProvider;

    public ContactServiceFactory(ApiModule serviceModule, Provider<Retrofit.Builder> stateBuilderProvider) {
        this.module = serviceModule;
        this.stateBuilderProvider = stateBuilderProvider;
    }

    public static ContactServiceFactory create(ApiModule serviceModule, Provider<Retrofit.Builder> stateBuilderProvider) {
        return new ContactServiceFactory(serviceModule, stateBuilderProvider);
    }

    public static AppEventApi proxyProvideAppEventApi(ApiModule serviceModule, Retrofit.Builder appStateBuilder) {
        // A null from provideAppEventApi triggers a NullPointerException here, so get never
        // returns null.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideAppEventApi(appStateBuilder));
    }

    @Override
    public AppEventApi get() {
        return proxyProvideAppEventApi(this.module, this.stateBuilderProvider.get());
    }
}
