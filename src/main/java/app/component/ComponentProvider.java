/*
 * An App Check provider factory shared through one static instance. Instead of building a
 * provider, it looks up the AppCheckProvider component already registered in the FirebaseApp it is
 * given.
 */
package app.component;

import com.google.firebase.FirebaseApp;

import com.google.firebase.appcheck.AppCheckProvider;
import com.google.firebase.appcheck.AppCheckProviderFactory;

public class ComponentProvider implements AppCheckProviderFactory {

    private static final ComponentProvider INSTANCE = new ComponentProvider();

    public static ComponentProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public AppCheckProvider create(FirebaseApp componentImpl) {
        // The result is whatever that app's component registry holds for AppCheckProvider.
        return componentImpl.get(AppCheckProvider.class);
    }
}
