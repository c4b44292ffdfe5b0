// Stand-in for Firebase App Check (firebase-appcheck is not served): keeps the provider factory the
// app installs; no token is ever requested, so the factory is never asked for a provider.
package np;

import factory.InstanceFactory;

public final class AppCheckInstaller {
    private static final AppCheckInstaller INSTANCE = new AppCheckInstaller();

    private InstanceFactory factory;

    public static AppCheckInstaller getInstance() {
        return INSTANCE;
    }

    public void install(InstanceFactory factory) {
        this.factory = factory;
    }
}
