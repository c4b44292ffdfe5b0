/*
 * Only on Android API 26 and 27, hands an exception that reached a coroutine context to the
 * platform's uncaught-exception pre-handler. handleException gets that Thread method from
 * findPreHandler, which looks it up by reflection once and caches it in one volatile field. It
 * then calls the method as a static method and forwards the current thread and the exception when
 * the result is a Thread.UncaughtExceptionHandler. On other API levels it does nothing.
 */
package app.coroutines;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class UncaughtExceptionReporter extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this object itself until a lookup has finished, then the found Method or null, so
     * later calls reuse the stored outcome instead of reflecting again.
     */
    private volatile Object _preHandler = this;


    public UncaughtExceptionReporter() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            if (26 <= sdk && sdk < 28) {
                Method findPreHandler = findPreHandler();
                // A null Method, meaning the method is absent or not public and static, skips the
                // call entirely.
                Object invoke = findPreHandler != null ? findPreHandler.invoke(null) : null;
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                        invoke instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) invoke : null;
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            // Any failure in the lookup, the reflective call or the handler itself propagates
            // unchanged, whether checked or not.
            throw sneakyThrow(thrown);
        }
    }

    private final Method findPreHandler() {
        Object obj = this._preHandler;
        if (obj != this) {
            return (Method) obj;
        }
        Method method = null;
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            if (Modifier.isPublic(declaredMethod.getModifiers())) {
                if (Modifier.isStatic(declaredMethod.getModifiers())) {
                    method = declaredMethod;
                }
            }
        } catch (Throwable unused) {
        }
        this._preHandler = method;
        return method;
    }

    // Rethrows the throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The declared RuntimeException return lets the caller write throw sneakyThrow(t); the
        // method itself never returns normally.
        throw (T) thrown;
    }
}
