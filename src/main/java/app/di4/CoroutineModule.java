/*
 * Stateless singleton that hands out the shared kotlinx Dispatchers objects and builds coroutine
 * scopes around a dispatcher the caller picks.
 */
package app.di4;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineModule {
    public static final CoroutineModule INSTANCE = new CoroutineModule();

    private CoroutineModule() {
    }

    /**
     * SupervisorKt.b is invoked afresh on each call together with defaultDispatcher. No result is stored
     * in the module.
     */
    public final CoroutineScope createCoroutineScope(CoroutineDispatcher defaultDispatcher) {
        Intrinsics.checkNotNullParameter(defaultDispatcher, "defaultDispatcher");
        // A SupervisorJob with no parent keeps one failing child coroutine from cancelling its
        // siblings or the scope itself.
        return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(defaultDispatcher));
    }

    public final CoroutineDispatcher provideDefaultDispatcher() {
        return Dispatchers.getDefault();
    }

    public final CoroutineDispatcher provideIoDispatcher() {
        return Dispatchers.getIO();
    }

    public final CoroutineDispatcher provideMainDispatcher() {
        // Dispatchers.getMain needs a main-thread dispatcher implementation on the classpath;
        // without one, using it fails.
        return Dispatchers.getMain();
    }
}
