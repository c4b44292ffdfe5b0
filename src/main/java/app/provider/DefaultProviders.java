/*
 * Builds the registry's provider list: ConditionalProvider first when its own check passes, then
 * AlwaysAvailableProvider, whose check always passes.
 */
package app.provider;

import java.util.ArrayList;
import java.util.List;

import app.registry.Provider;

public class DefaultProviders {
    static List<Provider> createProviders() {
        List<Provider> list = new ArrayList<>();
        if (ConditionalProvider.isAvailable()) {
            list.add(new ConditionalProvider());
        }
        if (AlwaysAvailableProvider.isAvailable()) {
            list.add(new AlwaysAvailableProvider());
        }
        return list;
    }
}
