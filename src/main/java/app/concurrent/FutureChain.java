/*
 * Wraps a ListenableFuture so that every Future method forwards to one delegate, and adds chaining
 * through transform and transformAsync. The delegate can come from a caller, through create or the
 * one-argument constructor. With the no-argument constructor it is instead a
 * CallbackToFutureAdapter future whose completer is kept, so setValue and setException can finish
 * it later; TransformFuture relies on that second form.
 */
package app.concurrent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureChain<V> implements ListenableFuture<V> {

    /**
     * Receives every cancel, get, listener and state call, and is never null after construction.
     */
    private final ListenableFuture<V> delegate;

    /**
     * Assigned only by the no-argument constructor's resolver; it stays null for wrapped futures,
     * where setValue and setException then return false.
     */
    @Nullable
    CallbackToFutureAdapter.Completer<V> completer;

    @NonNull
    public static <V> FutureChain<V> create(@NonNull ListenableFuture<V> future) {
        // Reuses an existing chain instead of wrapping it a second time.
        return future instanceof FutureChain
                ? (FutureChain<V>) future
                : new FutureChain<>(future);
    }

    FutureChain(@NonNull ListenableFuture<V> delegate) {
        this.delegate = Preconditions.checkNotNull(delegate);
    }

    boolean setValue(@Nullable V value) {
        CallbackToFutureAdapter.Completer<V> completer = this.completer;
        // False when there is no completer or when the future has already been completed.
        return completer != null && completer.set(value);
    }

    boolean setException(Throwable exception) {
        CallbackToFutureAdapter.Completer<V> completer = this.completer;
        return completer != null && completer.setException(exception);
    }

    FutureChain() {
        this.delegate = CallbackToFutureAdapter.getFuture(
                resolver -> {
                    // getFuture runs this resolver during construction, so the completer is
                    // assigned exactly once; the returned text only labels the future.
                    Preconditions.checkState(completer == null, "The result can only set once!");
                    completer = resolver;
                    return "FutureChain[" + FutureChain.this + "]";
                });
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    @Nullable
    public V get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    @Nullable
    public V get(long timeout, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @NonNull
    public final <T> FutureChain<T> transform(
            @NonNull arch.Function<? super V, T> function,
            @NonNull Executor executor) {
        // The cast throws ClassCastException unless Futures.transform hands back a FutureChain.
        return (FutureChain<T>) Futures.transform(this, function, executor);
    }

    @NonNull
    public final <T> FutureChain<T> transformAsync(
            @NonNull AsyncFunction<? super V, T> function,
            @NonNull Executor executor) {
        return (FutureChain<T>) Futures.transformAsync(this, function, executor);
    }

    @Override
    public void addListener(@NonNull Runnable listener, @NonNull Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }
}
