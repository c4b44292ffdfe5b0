/*
 * Dagger factory that, on each get, has the injected ApiClientFactory build a MetricsService
 * through createService with a fixed base URL, and throws a NullPointerException with the given
 * message if that yields null.
 */
package app.metrics;

import static dagger.internal.Preconditions.checkNotNull;

import app.network.ApiClientFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsServiceFactory implements Factory<MetricsService> {
    private final Provider<ApiClientFactory> apiProvider;

    private MetricsServiceFactory(Provider<ApiClientFactory> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public final MetricsService get() {
        MetricsService client = this.apiProvider.get().createService("https://api.snapkit.com", MetricsService.class);
        return checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MetricsService> create(Provider<ApiClientFactory> apiProvider) {
        return new MetricsServiceFactory(apiProvider);
    }
}
