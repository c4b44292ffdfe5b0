/*
 * A provider whose availability check always passes, so it is always registered.
 */
package app.provider;

import app.registry.Provider;

public class AlwaysAvailableProvider implements Provider {
    static boolean isAvailable() {
        return true;
    }
}
