/*
 * Dagger factory that produces a GroupsApi. The Retrofit from stateProvider and the module held
 * since construction go through the static proxy to provideGroupApi.
 */
package app.di4;

import api.GroupsApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides GroupsApi through ApiModule.provideGroupApi.
 */
public final class UserServiceFactory implements dagger.internal.Factory<GroupsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> stateProvider;

    public UserServiceFactory(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static UserServiceFactory create(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        return new UserServiceFactory(serviceModule, stateProvider);
    }

    public static GroupsApi proxyProvideGroupApi(ApiModule serviceModule, Retrofit appState) {
        // A null GroupsApi from the module throws a NullPointerException here. Code that already
        // holds a module and a Retrofit can call this proxy directly, bypassing the providers.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideGroupApi(appState));
    }

    /**
     * Retrofit is fetched from stateProvider on every call, while the module stays the instance given
     * at construction.
     */
    @Override
    public GroupsApi get() {
        return proxyProvideGroupApi(this.module, this.stateProvider.get());
    }
}
