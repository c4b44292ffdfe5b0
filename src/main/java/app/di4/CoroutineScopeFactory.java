package app.di4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import e30.Preconditions;
import j40.Provider;

/**
 * Provides a CoroutineScope from CoroutineModule.createCoroutineScope for the dispatcher the
 * provider supplies.
 */
public final class CoroutineScopeFactory implements e30.Factory<CoroutineScope> {
    private final Provider<CoroutineDispatcher> provider;

    public CoroutineScopeFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
        this.provider = dispatcherProvider;
    }

    public static CoroutineScopeFactory create(Provider<CoroutineDispatcher> dispatcherProvider) {
        return new CoroutineScopeFactory(dispatcherProvider);
    }

    public static CoroutineScope proxyProvideCoroutineScope(CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.e(CoroutineModule.INSTANCE.createCoroutineScope(coroutineDispatcher));
    }

    /**
     * The dispatcher is fetched on each call and createCoroutineScope runs again each time. No
     * scope is kept here.
     */
    @Override
    public CoroutineScope get() {
        return proxyProvideCoroutineScope(this.provider.get());
    }
}
