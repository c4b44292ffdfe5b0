/*
 * Dagger factory that builds a ConfigClient on each get through the injected ApiClientFactory's
 * create method with a fixed base URL. A null result becomes a NullPointerException with the given
 * message instead of being handed to dependents.
 */
package app.metrics;

import static dagger.internal.Preconditions.checkNotNull;

import app.network.ApiClientFactory;

import com.snapchat.kit.sdk.core.config.ConfigClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigClientFactory implements Factory<ConfigClient> {
    private final Provider<ApiClientFactory> configProvider;

    private ConfigClientFactory(Provider<ApiClientFactory> configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public final ConfigClient get() {
        ConfigClient service = this.configProvider.get().create("https://api.snapkit.com", ConfigClient.class);
        return checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConfigClient> create(Provider<ApiClientFactory> configProvider) {
        return new ConfigClientFactory(configProvider);
    }
}
