/*
 * Dagger factory that, on each get, asks the injected ApiClientFactory for a SkateApi client bound
 * to a fixed base URL, and throws a NullPointerException with the given message if that call
 * returns null.
 */
package app.metrics;

import static dagger.internal.Preconditions.checkNotNull;

import app.network.ApiClientFactory;
import app.skate.SkateApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<SkateApi> {
    private final Provider<ApiClientFactory> configProvider;

    private ApiServiceFactory(Provider<ApiClientFactory> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final SkateApi get() {
        SkateApi client = this.configProvider.get().createApi("https://api.snapkit.com", SkateApi.class);
        return checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SkateApi> create(Provider<ApiClientFactory> configProvider) {
        return new ApiServiceFactory(configProvider);
    }
}
