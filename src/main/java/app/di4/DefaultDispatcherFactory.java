/*
 * Dagger factory for the default CoroutineDispatcher, shared as one stateless instance and
 * delegating to CoroutineModule.INSTANCE.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
    /**
     * Holder class idiom: the JVM creates the instance the first time create() touches this class,
     * which gives lazy, thread-safe initialisation without locks.
     */
    private static final class InstanceHolder {
        private static final DefaultDispatcherFactory instance = new DefaultDispatcherFactory();
    }

    public static DefaultDispatcherFactory create() {
        return InstanceHolder.instance;
    }

    public static CoroutineDispatcher provideDefaultDispatcher() {
        // A null dispatcher from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.provideDefaultDispatcher());
    }

    @Override // javax.inject.Provider
    public CoroutineDispatcher get() {
        return provideDefaultDispatcher();
    }
}
