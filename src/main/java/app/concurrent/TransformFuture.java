/*
 * Applies an AsyncFunction to the result of an input future, then completes itself with the result
 * of the future that the function returns. run must be called once; it waits for the input, calls
 * the function, publishes the output future and completes this future from it through a
 * direct-executor listener. cancel, run and both get methods share outputFuture, a one-slot queue
 * carrying the cancel flag, and a latch that opens when run ends. Together these let cancellation
 * reach whichever stage is active and let get wait for every stage.
 */
package app.concurrent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Preconditions;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class TransformFuture<I, O> extends FutureChain<O> implements Runnable {

    /**
     * Holds the mayInterruptIfRunning flag from the one successful cancel, so run can cancel a
     * late output future the same way; one slot is enough because super.cancel succeeds at most
     * once.
     */
    private final BlockingQueue<Boolean> cancelQueue = new LinkedBlockingQueue<>(1);
    /**
     * Counted down in run's finally block on every exit path, so get cannot wait on it forever
     * once run has been called.
     */
    private final CountDownLatch completionLatch = new CountDownLatch(1);
    private AsyncFunction<? super I, ? extends O> function;
    private ListenableFuture<? extends I> inputFuture;
    /**
     * Volatile because run writes it while cancel and get read it on other threads; it is null
     * before the function returns and again after the output completes.
     */
    volatile ListenableFuture<? extends O> outputFuture;

    TransformFuture(
            @NonNull AsyncFunction<? super I, ? extends O> function,
            @NonNull ListenableFuture<? extends I> future) {
        this.function = Preconditions.checkNotNull(function);
        this.inputFuture = Preconditions.checkNotNull(future);
    }

    /**
     * Retries put until it succeeds and remembers any interrupt, then restores the thread's
     * interrupt flag, so callers see no InterruptedException but the interrupt is not lost.
     */
    private <E> void putUninterruptibly(@NonNull BlockingQueue<E> queue, E element) {
        boolean interrupted = false;
        while (true) {
            try {
                queue.put(element);
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Same pattern as putUninterruptibly for take: it waits for an element, swallows interrupts
     * meanwhile and re-asserts them before returning.
     */
    private <E> E takeUninterruptibly(@NonNull BlockingQueue<E> queue) {
        boolean interrupted = false;
        while (true) {
            try {
                E take = queue.take();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return take;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Only the call that actually cancels the delegate goes on; later calls, and calls after
        // completion, return false without touching the queue.
        if (!super.cancel(mayInterruptIfRunning)) {
            return false;
        }
        // The flag is queued before the stages are cancelled, so run, which takes it once it sees
        // the cancelled state, finds it or waits only briefly.
        putUninterruptibly(this.cancelQueue, mayInterruptIfRunning);
        cancelFuture(this.inputFuture, mayInterruptIfRunning);
        cancelFuture(this.outputFuture, mayInterruptIfRunning);
        return true;
    }

    @Override
    @Nullable
    public O get() throws InterruptedException, ExecutionException {
        // Waits stage by stage so failures surface. An input failure is thrown from the input's
        // get; the latch then ensures run has published outputFuture, and only after that is the
        // output waited on.
        if (!isDone()) {
            Future future = this.inputFuture;
            if (future != null) {
                future.get();
            }
            this.completionLatch.await();
            Future future2 = this.outputFuture;
            if (future2 != null) {
                future2.get();
            }
        }
        return super.get();
    }

    @Override
    public void run() {
        try {
            Object uninterruptibly;
            final ListenableFuture<? extends O> transformFuture;
            try {
                uninterruptibly = Futures.getUninterruptibly(this.inputFuture);
            } catch (CancellationException e) {
                // A cancelled input cancels this future without interrupting.
                cancel(false);
                return;
            } catch (ExecutionException e2) {
                // A failed input fails this future with the input's own cause rather than the
                // wrapping ExecutionException.
                setException(e2.getCause());
                return;
            }
            transformFuture = this.function.apply((I) uninterruptibly);
            // Published before the cancel check. A cancel racing with this line either sees the
            // output and cancels it, or leaves run to see isCancelled and cancel it with the
            // queued flag.
            this.outputFuture = transformFuture;
            if (isCancelled()) {
                transformFuture.cancel(((Boolean) takeUninterruptibly(this.cancelQueue)).booleanValue());
                this.outputFuture = null;
                return;
            }
            // Completes this future on the thread that finishes the output, then clears
            // outputFuture so the finished output is no longer referenced.
            transformFuture.addListener(() -> {
                try {
                    setValue(Futures.getUninterruptibly(transformFuture));
                } catch (CancellationException e) {
                    cancel(false);
                } catch (ExecutionException e2) {
                    setException(e2.getCause());
                } finally {
                    outputFuture = null;
                }
            }, androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor());
        } catch (UndeclaredThrowableException e3) {
            // Unwraps a checked exception thrown through a proxy so the caller sees the real
            // cause.
            setException(e3.getCause());
        } catch (Exception e4) {
            setException(e4);
        } catch (Error error) {
            setException(error);
        } finally {
            // Drops the function and input once they are used; get treats a null inputFuture as a
            // stage already passed.
            function = null;
            inputFuture = null;
            completionLatch.countDown();
        }
    }

    @Override
    @Nullable
    public O get(long timeout, @NonNull TimeUnit unit) throws TimeoutException, ExecutionException, InterruptedException {
        if (!isDone()) {
            // Works in nanoseconds so elapsed time can be subtracted exactly. Example: a 2-second
            // timeout becomes 2,000,000,000 ns; if the input takes 0.5 s, 1,500,000,000 ns remain
            // for the latch, and whatever the latch leaves over goes to the output.
            TimeUnit nano = TimeUnit.NANOSECONDS;
            if (unit != nano) {
                timeout = nano.convert(timeout, unit);
                unit = nano;
            }
            Future future = this.inputFuture;
            if (future != null) {
                long nanoTime = System.nanoTime();
                future.get(timeout, unit);
                // Math.max keeps a clock reading that does not advance from adding time back.
                timeout -= Math.max(0L, System.nanoTime() - nanoTime);
            }
            long nanoTime2 = System.nanoTime();
            if (this.completionLatch.await(timeout, unit)) {
                timeout -= Math.max(0L, System.nanoTime() - nanoTime2);
                Future future2 = this.outputFuture;
                if (future2 != null) {
                    future2.get(timeout, unit);
                }
            } else {
                // run did not finish within the remaining time.
                throw new TimeoutException();
            }
        }
        return super.get(timeout, unit);
    }

    private void cancelFuture(@Nullable Future<?> future, boolean mayInterruptIfRunning) {
        if (future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }
}
