/*
 * Dagger factory that builds a BatchingEventQueue for SkateEvent values with a batch size of one,
 * starts it, and returns it typed as EventQueue, so callers see only push.
 */
package app.metrics;

import static dagger.internal.Preconditions.checkNotNull;

import app.skate.SkateEventBackend;

import com.snapchat.kit.sdk.core.metrics.model.SkateEvent;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class SkateEventQueueFactory implements Factory<EventQueue<SkateEvent>> {
    /**
     * With one as the batch size, every push passes the size check and flushes at once, so push
     * never arms the 30 second timer; only start's reload timer and lifecycle flushes add other
     * sends.
     */
    private static final int BATCH_SIZE = 1;

    private final Provider<SkateEventBackend> backendProvider;
    private final Provider<ScheduledExecutorService> executorProvider;
    private final Provider<ActivityLifecycleTracker> lifecycleProvider;

    private SkateEventQueueFactory(Provider<SkateEventBackend> backendProvider,
                                   Provider<ScheduledExecutorService> executorProvider,
                                   Provider<ActivityLifecycleTracker> lifecycleProvider) {
        this.backendProvider = backendProvider;
        this.executorProvider = executorProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public final EventQueue<SkateEvent> get() {
        BatchingEventQueue<SkateEvent> queue = new BatchingEventQueue<>(this.backendProvider.get(), this.executorProvider.get(), this.lifecycleProvider.get(), BATCH_SIZE);
        // start reloads persisted events and registers with the tracker before the queue is handed
        // out; each get creates another queue.
        queue.start();
        return checkNotNull(queue, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventQueue<SkateEvent>> create(Provider<SkateEventBackend> backendProvider, Provider<ScheduledExecutorService> executorProvider, Provider<ActivityLifecycleTracker> lifecycleProvider) {
        return new SkateEventQueueFactory(backendProvider, executorProvider, lifecycleProvider);
    }
}
