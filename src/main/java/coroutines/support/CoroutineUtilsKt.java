/*
 * Starts coroutines by wrapping a continuation with its context's interceptor and resuming it with
 * Unit, so the coroutine body runs through the dispatcher. There are three entry points. One
 * starts an existing continuation, one starts a suspend block, and one starts a suspend block with
 * a receiver and an optional cancellation callback. If creating, intercepting or dispatching
 * throws, the throwable is sent as a failure result to a completion continuation and then rethrown
 * to the caller.
 */
package coroutines.support;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.Result;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoroutineUtilsKt {
    /**
     * Resumes the continuation with a failure result wrapping th, then throws th so the caller
     * still sees the error. The catch sends that throw, or any throw from resumeWith itself,
     * through sneakyThrow, so this method never returns normally.
     */
    private static final void resumeWithFailure(Continuation<?> continuation2, Throwable th) {
        try {
            Result.a_2 companion = Result.b;
            continuation2.resumeWith(Result.constructor-impl(ResultKt.createFailure(th)));
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * continuation22 only receives a failure if starting continuation2 throws. When the start
     * succeeds, continuation22 is not touched.
     */
    public static final void startCoroutineSafely(Continuation<? super Unit> continuation2, Continuation<?> continuation22) {
        try {
            Continuation c = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation2);
            Result.a_2 companion = Result.b;
            DispatchedContinuationKt.resumeCancellableWith$default(c, Result.constructor-impl(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithFailure(continuation22, th);
        }
    }

    public static final <T> void startCoroutineFromBlock(Function1<? super Continuation<? super T>, ? extends Object> function1, Continuation<? super T> continuation2) {
        try {
            // The coroutine is created with continuation2 as its completion but is not run yet.
            // Intercepting it and then resuming it with Unit dispatches its first step.
            Continuation c = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(function1, continuation2));
            Result.a_2 companion = Result.b;
            DispatchedContinuationKt.resumeCancellableWith$default(c, Result.constructor-impl(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            resumeWithFailure(continuation2, th);
        }
    }

    public static final <R, T> void startCoroutineWithReceiver(Function2<? super R, ? super Continuation<? super T>, ? extends Object> function2, R receiver,
            Continuation<? super T> continuation2, Function1<? super Throwable, Unit> onCancellation) {
        try {
            Continuation c = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(function2, receiver, continuation2));
            Result.a_2 companion = Result.b;
            DispatchedContinuationKt.resumeCancellableWith(c, Result.constructor-impl(Unit.INSTANCE), onCancellation);
        } catch (Throwable th) {
            resumeWithFailure(continuation2, th);
        }
    }

    public static /* synthetic */ void startCoroutineWithReceiverDefault(Function2 function2, Object obj, Continuation continuation2, Function1 function1, int i, Object obj2) {
        // Bit 4 of i selects the default for the callback. With i = 0, function1 is passed
        // through. With i = 4, null is passed, so no cancellation callback is registered.
        Function1 onCancellation = ((i & 4) == 0) ? function1 : null;
        startCoroutineWithReceiver(function2, obj, continuation2, onCancellation);
    }

    // Rethrows any Throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...)
        // even though nothing is ever returned.
        throw (T) thrown;
    }
}
