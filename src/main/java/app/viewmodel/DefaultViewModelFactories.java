/*
 * Builds the default provider list, adding an Effect and then an OptionalProvider, each only when
 * its isEnabled check passes; the list can be empty.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.List;

import app.providers.Provider;

public class DefaultViewModelFactories {
    static List<Provider> createDefaultFactories() {
        List<Provider> providers = new ArrayList<>();
        if (Effect.isEnabled()) {
            providers.add(new Effect());
        }
        if (OptionalProvider.isEnabled()) {
            providers.add(new OptionalProvider());
        }
        return providers;
    }
}
