/*
 * Dagger factory that takes no arguments and returns Dispatchers.IO through CoroutineModule.
 */
package app.di4;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

public final class IoDispatcherFactory implements dagger.internal.Factory<CoroutineDispatcher> {

    /**
     * The holder class delays creating the single factory until create first runs, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final IoDispatcherFactory INSTANCE = new IoDispatcherFactory();
    }

    public static IoDispatcherFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher proxyProvideIoDispatcher() {
        return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.provideIoDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        // Every get returns the same shared IO dispatcher.
        return proxyProvideIoDispatcher();
    }
}
