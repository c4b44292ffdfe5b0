/*
 * Dagger factory that takes no arguments and returns Dispatchers.Main through CoroutineModule,
 * shared as one lazily created instance.
 */
package app.di4;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

public final class MainDispatcherFactory implements dagger.internal.Factory<CoroutineDispatcher> {

    /**
     * Loading this nested class on the first create call builds the instance once, and JVM class
     * initialization guards that step across threads.
     */
    private static final class InstanceHolder {
        private static final MainDispatcherFactory INSTANCE = new MainDispatcherFactory();
    }

    public static MainDispatcherFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CoroutineDispatcher proxyProvideMainDispatcher() {
        return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.provideMainDispatcher());
    }

    @Override
    public CoroutineDispatcher get() {
        return proxyProvideMainDispatcher();
    }
}
