/*
 * Dagger factory that builds a ChatApi from a Retrofit obtained on each get call, through
 * provideChatApi on the fixed ApiModule.
 */
package app.di4;

import api.ChatApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides ChatApi via ApiModule.provideChatApi.
 */
public final class FeedServiceFactory implements dagger.internal.Factory<ChatApi> {
    private final ApiModule module;
    private final Provider<Retrofit> stateProvider;

    public FeedServiceFactory(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static FeedServiceFactory create(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        return new FeedServiceFactory(serviceModule, stateProvider);
    }

    public static ChatApi proxyProvideChatApi(ApiModule serviceModule, Retrofit appState) {
        // checkNotNullFromProvides turns a null ChatApi into a NullPointerException at this point,
        // so a broken module binding fails where the value is created rather than at its first
        // use.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideChatApi(appState));
    }

    @Override
    public ChatApi get() {
        return proxyProvideChatApi(this.module, this.stateProvider.get());
    }
}
