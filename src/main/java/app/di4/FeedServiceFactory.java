package app.di4;

import api.ChatApi;

import e30.Preconditions;
import h80.a0_2;
import j40.Provider;

/**
 * Provides ChatApi via ServiceModule.provideChatApi.
 */
public final class FeedServiceFactory implements e30.Factory<ChatApi> {
    private final ServiceModule module;
    private final Provider<a0_2> stateProvider;

    public FeedServiceFactory(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static FeedServiceFactory create(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        return new FeedServiceFactory(serviceModule, stateProvider);
    }

    public static ChatApi proxyProvideChatApi(ServiceModule serviceModule, a0_2 appState) {
        return Preconditions.e(serviceModule.provideChatApi(appState));
    }

    /**
     * The module is fixed at construction. a0_2 is read from stateProvider each time, so each call
     * sees the provider's current answer.
     */
    @Override
    public ChatApi get() {
        return proxyProvideChatApi(this.module, this.stateProvider.get());
    }
}
