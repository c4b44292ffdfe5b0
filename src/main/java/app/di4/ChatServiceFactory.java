package app.di4;

import api.ActivitiesApi;

import e30.Preconditions;
import h80.a0_2;
import j40.Provider;

/**
 * Provides ActivitiesApi via ServiceModule.provideActivitiesApi.
 */
public final class ChatServiceFactory implements e30.Factory<ActivitiesApi> {
    private final ServiceModule module;
    private final Provider<a0_2> stateProvider;

    public ChatServiceFactory(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static ChatServiceFactory create(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        return new ChatServiceFactory(serviceModule, stateProvider);
    }

    public static ActivitiesApi proxyProvideActivitiesApi(ServiceModule serviceModule, a0_2 appState) {
        return Preconditions.e(serviceModule.provideActivitiesApi(appState));
    }

    /**
     * The module stays the one given at construction. a0_2 is taken from stateProvider on every
     * call, so each call sees whatever the provider returns at that moment.
     */
    @Override
    public ActivitiesApi get() {
        return proxyProvideActivitiesApi(this.module, this.stateProvider.get());
    }
}
