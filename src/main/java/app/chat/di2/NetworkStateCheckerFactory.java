/*
 * Dagger factory that produces a Syncable network-state checker by resolving its two providers and
 * passing the values to NetworkModule.provideNetworkStateChecker. Nothing is cached, and the
 * module method builds with new, so each get() yields a fresh NetworkStateCheckerImpl.
 */
package app.chat.di2;

import android.content.Context;

import app.repository.Syncable;

import connectivity.ConnectivityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkStateCheckerFactory implements Factory<Syncable> {
    private final Provider<Context> applicationContext;
    private final NetworkModule networkModule;
    private final Provider<ConnectivityMonitor> networkStateManager;

    public NetworkStateCheckerFactory(NetworkModule networkModule, Provider<ConnectivityMonitor> networkStateManager, Provider<Context> applicationContext) {
        this.networkModule = networkModule;
        this.networkStateManager = networkStateManager;
        this.applicationContext = applicationContext;
    }

    @Override
    public Syncable get() {
        // Providers are resolved in the module's argument order: monitor first, then context.
        return provideInstance(this.networkModule, this.networkStateManager.get(), this.applicationContext.get());
    }

    public static NetworkStateCheckerFactory create(NetworkModule networkModule, Provider<ConnectivityMonitor> networkStateManager, Provider<Context> applicationContext) {
        return new NetworkStateCheckerFactory(networkModule, networkStateManager, applicationContext);
    }

    public static Syncable provideInstance(NetworkModule networkModule, ConnectivityMonitor networkStateManager, Context applicationContext) {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null; get() and direct callers of this static method share this check.
        return Preconditions.checkNotNullFromProvides(networkModule.provideNetworkStateChecker(networkStateManager, applicationContext));
    }
}
