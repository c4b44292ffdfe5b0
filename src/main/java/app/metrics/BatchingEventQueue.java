/*
 * Buffers events, persists them through an EventBackend and sends them in batches. Each push, load
 * and send outcome changes the sets inside tasks on the executor, and flush moves events from
 * pendingEvents to inFlightEvents until the backend reports back. A flush happens when the pending
 * count reaches batchSize, when a timer armed by push or start fires, or when the lifecycle
 * tracker runs the shared flush task. start must be called so that persisted events are reloaded
 * and the queue is registered with the tracker.
 */
package app.metrics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class BatchingEventQueue<T> implements EventQueue<T> {
    /**
     * Delay before the first flush of events reloaded by start.
     */
    private static final long BATCH_FLUSH_RETRY_DELAY_MS = 1000;
    private static final long BATCH_FLUSH_DELAY_MS = 30000;

    /**
     * Insertion-ordered sets; membership uses QueuedEvent.equals, which compares both the event
     * and its retry count.
     */
    private final LinkedHashSet<QueuedEvent<T>> pendingEvents = new LinkedHashSet<>();
    private final LinkedHashSet<QueuedEvent<T>> inFlightEvents = new LinkedHashSet<>();
    /**
     * Holds the armed flush timer, or null when none is armed; flush clears it, and push arms a
     * new one only while it is null.
     */
    private final AtomicReference<Future<?>> flushFuture = new AtomicReference<>();
    /**
     * One shared instance, so the timers and the lifecycle tracker all run the same flush.
     */
    private final Runnable flushTask = new Runnable() {
        @Override
        public final void run() {
            flush();
        }
    };

    private final EventBackend<T> backend;
    private final ScheduledExecutorService executor;
    private final ActivityLifecycleTracker lifecycle;
    private final int batchSize;

    BatchingEventQueue(EventBackend<T> backend, ScheduledExecutorService executor, ActivityLifecycleTracker lifecycleTracker, int batchSize) {
        this.backend = backend;
        this.executor = executor;
        this.batchSize = batchSize;
        this.lifecycle = lifecycleTracker;
    }

    private static <T> List<T> extractEvents(Collection<QueuedEvent<T>> queue) {
        final List<T> result = new ArrayList<>(queue.size());
        for (QueuedEvent<T> evt : queue) {
            result.add(evt.getEvent());
        }

        return result;
    }

    public final void start() {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Runs on the executor, so reading storage happens off the caller's thread; a null
                // or empty result leaves the queue unchanged and arms no timer.
                List<QueuedEvent<T>> loaded = backend.load();
                if (loaded == null || loaded.isEmpty()) {
                    return;
                }

                pendingEvents.addAll(loaded);
                flushFuture.set(executor.schedule(flushTask, BATCH_FLUSH_RETRY_DELAY_MS, TimeUnit.MILLISECONDS));
            }
        });

        lifecycle.registerQueue(this);
    }

    final void flush() {
        // Cancelling the armed timer first means a flush triggered by size or by the tracker does
        // not leave another flush pending; false does not interrupt a run in progress.
        Future<?> future = flushFuture.getAndSet(null);
        if (future != null) future.cancel(false);

        if (pendingEvents.isEmpty()) return;
        // The whole pending set is sent, and it can hold more than batchSize events, for example
        // after a network failure returned a batch. The events stay in inFlightEvents until a
        // callback removes them, so any save made in the meantime still persists them.
        final List<QueuedEvent<T>> batch = new ArrayList<>(pendingEvents);
        pendingEvents.clear();
        inFlightEvents.addAll(batch);

        backend.send(extractEvents(batch), new EventBackend.SendCallback() {
            @Override
            public final void onSuccess() {
                executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        // Saving what remains of pending and in-flight overwrites the stored list,
                        // so the events just sent are no longer persisted.
                        inFlightEvents.removeAll(batch);

                        final List<QueuedEvent<T>> toSave = new ArrayList<>(pendingEvents);
                        toSave.addAll(inFlightEvents);
                        backend.save(toSave);
                    }
                });
            }

            @Override
            public final void onNetworkFailure() {
                executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        // Nothing here arms a new timer; the returned events go out with the next
                        // flush started by push or by the tracker.
                        inFlightEvents.removeAll(batch);
                        pendingEvents.addAll(batch);
                        // On network failure do not save the events as they are only being moved in memory
                    }
                });
            }

            @Override
            public final void onFailure(Error error) {
                executor.execute(new Runnable() {
                    @Override
                    public final void run() {
                        // An event whose count is already 1 is dropped, and one at 0 is raised to
                        // 1 and queued again, so after this kind of failure an event is resent
                        // once and then discarded.
                        inFlightEvents.removeAll(batch);
                        for (QueuedEvent<T> evt : batch) {
                            if (evt.getRetryCount() > 0) {
                                // only retry once
                                continue;
                            }
                            evt.incrementRetryCount();
                            pendingEvents.add(evt);
                        }

                        final List<QueuedEvent<T>> toSave = new ArrayList<>(pendingEvents);
                        toSave.addAll(inFlightEvents);
                        backend.save(toSave);
                    }
                });
            }
        });
    }

    final Runnable getFlushTask() {
        return flushTask;
    }

    @Override
    public final void push(final T event) {
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Every pushed event starts with retry count 0.
                final QueuedEvent<T> queuedEvent = new QueuedEvent<>(event);
                pendingEvents.add(queuedEvent);

                // persist both pending and in-flight events so nothing is lost on restart
                final List<QueuedEvent<T>> toSave = new ArrayList<>(pendingEvents);
                toSave.addAll(inFlightEvents);
                backend.save(toSave);

                // With batchSize 10, the tenth pending event sends the batch at once; with
                // batchSize 1, every push flushes.
                if (pendingEvents.size() >= batchSize) {
                    flush();
                } else if (flushFuture.get() == null) {
                    // The first event after a flush arms a 30 second timer, so batches smaller
                    // than batchSize still get sent.
                    flushFuture.set(executor.schedule(flushTask, BATCH_FLUSH_DELAY_MS, TimeUnit.MILLISECONDS));
                }
            }
        });
    }
}
