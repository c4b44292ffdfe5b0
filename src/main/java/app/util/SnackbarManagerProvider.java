/*
 * Dagger factory for SnackbarManager. create() returns one shared factory held in a lazily loaded
 * holder class, while get() and newInstance() build a new SnackbarManager on every call, so this
 * factory caches no manager itself.
 */
package app.util;

import com.pridalor.core.util.SnackbarManager;

import dagger.internal.Factory;

public final class SnackbarManagerProvider implements Factory<SnackbarManager> {

    private static final class InstanceHolder {
        private static final SnackbarManagerProvider instance = new SnackbarManagerProvider();

        static SnackbarManagerProvider getInstance() {
            return instance;
        }
    }

    public static SnackbarManagerProvider create() {
        return InstanceHolder.getInstance();
    }

    public static SnackbarManager newInstance() {
        return new SnackbarManager();
    }

    @Override // javax.inject.Provider
    public SnackbarManager get() {
        return newInstance();
    }

}
