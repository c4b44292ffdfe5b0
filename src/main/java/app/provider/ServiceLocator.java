/*
 * Static lookup point: the registry is built once from DefaultProviders at class initialization,
 * and getService delegates every lookup to it.
 */
package app.provider;

import app.registry.ProviderRegistry;
import app.registry.Provider;

public class ServiceLocator {
    private static final ProviderRegistry registry = new ProviderRegistry(DefaultProviders.createProviders());

    public static <T extends Provider> T getService(Class<T> cls) {
        return registry.get(cls);
    }
}
