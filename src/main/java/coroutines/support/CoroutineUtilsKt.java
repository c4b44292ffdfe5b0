package coroutines.support;

import k40.h_2;
import k40.n_2;

import kotlin.Result;

import kotlinx.coroutines.internal.j_2;

import o40.c_2;

import u40.l_2;
import u40.p_2;

public final class CoroutineUtilsKt {
    /**
     * Resumes the continuation with th as a failed result, then rethrows th. If resumeWith itself
     * throws, that throwable is rethrown instead. sneakyThrow lets either escape without a throws
     * clause.
     */
    private static final void resumeWithFailure(c_2<?> continuation2, Throwable th) {
        try {
            Result.a_2 companion = Result.b;
            continuation2.resumeWith(Result.b(h_2.a(th)));
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A failure while starting goes to continuation22, not to the continuation being started, and
     * is then rethrown.
     */
    public static final void startCoroutineSafely(c_2<? super n_2> continuation2, c_2<?> continuation22) {
        try {
            c_2 c = kotlin.coroutines.intrinsics.a_2.c(continuation2);
            Result.a_2 companion = Result.b;
            j_2.c(c, Result.b(n_2.a), null, 2, null);
        } catch (Throwable th) {
            resumeWithFailure(continuation22, th);
        }
    }

    /**
     * Any throwable raised while starting goes to the same continuation the block was given, then
     * propagates.
     */
    public static final <T> void startCoroutineFromBlock(l_2<? super c_2<? super T>, ? extends Object> function1, c_2<? super T> continuation2) {
        try {
            c_2 c = kotlin.coroutines.intrinsics.a_2.c(kotlin.coroutines.intrinsics.a_2.a(function1, continuation2));
            Result.a_2 companion = Result.b;
            j_2.c(c, Result.b(n_2.a), null, 2, null);
        } catch (Throwable th) {
            resumeWithFailure(continuation2, th);
        }
    }

    public static final <R, T> void startCoroutineWithReceiver(p_2<? super R, ? super c_2<? super T>, ? extends Object> function2, R receiver,
            c_2<? super T> continuation2, l_2<? super Throwable, n_2> onCancellation) {
        try {
            c_2 c = kotlin.coroutines.intrinsics.a_2.c(kotlin.coroutines.intrinsics.a_2.b(function2, receiver, continuation2));
            Result.a_2 companion = Result.b;
            // Only this variant forwards onCancellation. The other starters pass null.
            j_2.b(c, Result.b(n_2.a), onCancellation);
        } catch (Throwable th) {
            resumeWithFailure(continuation2, th);
        }
    }

    public static /* synthetic */ void startCoroutineWithReceiverDefault(p_2 function2, Object obj, c_2 continuation2, l_2 function1, int i, Object obj2) {
        // When bit 4 of i is set, the caller omitted onCancellation, so null is passed in its
        // place.
        l_2 onCancellation = ((i & 4) == 0) ? function1 : null;
        startCoroutineWithReceiver(function2, obj, continuation2, onCancellation);
    }

    // Rethrows any Throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
