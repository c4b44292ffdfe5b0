/*
 * An abstract main-thread coroutine dispatcher that can also schedule delayed work. Subclasses
 * supply the immediate variant, and timeouts go to the default behaviour that Delay provides.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DelayedDispatcher extends MainCoroutineDispatcher implements Delay {

    private DelayedDispatcher() {
    }

    /**
     * The public entry point ignores its marker argument and builds through the private
     * no-argument constructor.
     */
    public DelayedDispatcher(DefaultConstructorMarker marker) {
        this();
    }

    public abstract DelayedDispatcher getImmediate();

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, runnable, coroutineContext);
    }
}
