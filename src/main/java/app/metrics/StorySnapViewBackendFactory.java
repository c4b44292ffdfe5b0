/*
 * Dagger factory that builds a new StorySnapViewBackend on each get, taking the preferences,
 * metrics service, serializer and client id from its four providers at that moment. The backend's
 * constructor is package-private, so code outside app.metrics cannot call it directly.
 */
package app.metrics;

import android.content.SharedPreferences;

import app.serialization.EventSerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorySnapViewBackendFactory implements Factory<StorySnapViewBackend> {
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<MetricsService> serviceProvider;
    private final Provider<EventSerializer> serializerProvider;
    private final Provider<String> clientIdProvider;

    private StorySnapViewBackendFactory(Provider<SharedPreferences> preferencesProvider,
                                        Provider<MetricsService> serviceProvider,
                                        Provider<EventSerializer> serializerProvider,
                                        Provider<String> clientIdProvider) {
        this.preferencesProvider = preferencesProvider;
        this.serviceProvider = serviceProvider;
        this.serializerProvider = serializerProvider;
        this.clientIdProvider = clientIdProvider;
    }

    @Override
    public final StorySnapViewBackend get() {
        // No null check is needed because a constructor call never yields null; a null returned by
        // a provider is passed to the backend as is.
        return new StorySnapViewBackend(
                this.preferencesProvider.get(),
                this.serviceProvider.get(),
                this.serializerProvider.get(),
                this.clientIdProvider.get());
    }

    public static Factory<StorySnapViewBackend> create(Provider<SharedPreferences> preferencesProvider,
                                                       Provider<MetricsService> serviceProvider,
                                                       Provider<EventSerializer> serializerProvider,
                                                       Provider<String> clientIdProvider) {
        return new StorySnapViewBackendFactory(preferencesProvider, serviceProvider, serializerProvider, clientIdProvider);
    }
}
