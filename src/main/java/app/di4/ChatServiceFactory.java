/*
 * Dagger factory that turns a Retrofit from its provider into an ActivitiesApi through the fixed
 * ApiModule. Each get pulls a Retrofit and runs provideActivitiesApi again, because nothing is
 * cached here.
 */
package app.di4;

import api.ActivitiesApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides ActivitiesApi via ApiModule.provideActivitiesApi.
 */
public final class ChatServiceFactory implements dagger.internal.Factory<ActivitiesApi> {
    private final ApiModule module;
    private final Provider<Retrofit> stateProvider;

    public ChatServiceFactory(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static ChatServiceFactory create(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        return new ChatServiceFactory(serviceModule, stateProvider);
    }

    public static ActivitiesApi proxyProvideActivitiesApi(ApiModule serviceModule, Retrofit appState) {
        // A null from the module fails here with a NullPointerException rather than reaching the
        // caller.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideActivitiesApi(appState));
    }

    @Override
    public ActivitiesApi get() {
        return proxyProvideActivitiesApi(this.module, this.stateProvider.get());
    }
}
