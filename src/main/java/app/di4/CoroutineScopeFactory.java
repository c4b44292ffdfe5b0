/*
 * Dagger factory that produces a CoroutineScope on the dispatcher its provider supplies, through
 * CoroutineModule.INSTANCE.createCoroutineScope. Every get builds a new scope with its own
 * SupervisorJob, so repeated get calls yield independent scopes.
 */
package app.di4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoroutineScopeFactory implements dagger.internal.Factory<CoroutineScope> {
    /**
     * The binding of this provider decides which dispatcher arrives here; the factory does not.
     */
    private final Provider<CoroutineDispatcher> provider;

    public CoroutineScopeFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
        this.provider = dispatcherProvider;
    }

    public static CoroutineScopeFactory create(Provider<CoroutineDispatcher> dispatcherProvider) {
        return new CoroutineScopeFactory(dispatcherProvider);
    }

    public static CoroutineScope proxyProvideCoroutineScope(CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.createCoroutineScope(coroutineDispatcher));
    }

    @Override
    public CoroutineScope get() {
        return proxyProvideCoroutineScope(this.provider.get());
    }
}
