package app.di4;

import api.DirectMessageApi;

import e30.Preconditions;
import h80.a0_2;
import j40.Provider;

/**
 * Provides DirectMessageApi via ServiceModule.provideDirectMessageApi.
 */
public final class MediaServiceFactory implements e30.Factory<DirectMessageApi> {
    private final ServiceModule module;
    private final Provider<a0_2> stateProvider;

    public MediaServiceFactory(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static MediaServiceFactory create(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        return new MediaServiceFactory(serviceModule, stateProvider);
    }

    public static DirectMessageApi proxyProvideDirectMessageApi(ServiceModule serviceModule, a0_2 appState) {
        return Preconditions.e(serviceModule.provideDirectMessageApi(appState));
    }

    /**
     * The module is fixed at construction. a0_2 is read from stateProvider on every call, so each
     * result reflects the provider's value at that moment.
     */
    @Override
    public DirectMessageApi get() {
        return proxyProvideDirectMessageApi(this.module, this.stateProvider.get());
    }
}
