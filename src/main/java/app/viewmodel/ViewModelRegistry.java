/*
 * Holds one ProviderRegistry, built once at class initialisation from the default providers, and
 * looks providers up by class through it.
 */
package app.viewmodel;

import app.providers.Provider;
import app.providers.ProviderRegistry;

public class ViewModelRegistry {
    private static final ProviderRegistry provider = new ProviderRegistry(DefaultViewModelFactories.createDefaultFactories());

    public static <T extends Provider> T getViewModel(Class<T> modelType) {
        return provider.get(modelType);
    }
}
