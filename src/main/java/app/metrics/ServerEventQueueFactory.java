/*
 * Dagger factory that builds a BatchingEventQueue for ServerEvent values with a batch size of ten
 * and starts it. It returns the concrete queue type rather than EventQueue, so same-package
 * callers can reach flush and getFlushTask as well as push.
 */
package app.metrics;

import static dagger.internal.Preconditions.checkNotNull;

import app.serverevents.ServerEventBackend;

import com.snapchat.kit.sdk.core.metrics.model.ServerEvent;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class ServerEventQueueFactory implements Factory<BatchingEventQueue<ServerEvent>> {
    /**
     * The tenth pending event triggers an immediate send.
     */
    private static final int BATCH_SIZE = 10;

    private final Provider<ServerEventBackend> backendProvider;
    private final Provider<ScheduledExecutorService> executorProvider;
    private final Provider<ActivityLifecycleTracker> lifecycleProvider;

    private ServerEventQueueFactory(Provider<ServerEventBackend> backendProvider,
                                    Provider<ScheduledExecutorService> executorProvider,
                                    Provider<ActivityLifecycleTracker> lifecycleProvider) {
        this.backendProvider = backendProvider;
        this.executorProvider = executorProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public final BatchingEventQueue<ServerEvent> get() {
        BatchingEventQueue<ServerEvent> queue = new BatchingEventQueue<>(this.backendProvider.get(), this.executorProvider.get(), this.lifecycleProvider.get(), BATCH_SIZE);
        // Starting before returning reloads persisted events and registers the queue with the
        // tracker; each get creates, starts and registers another queue.
        queue.start();
        return checkNotNull(queue, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BatchingEventQueue<ServerEvent>> create(Provider<ServerEventBackend> backendProvider, Provider<ScheduledExecutorService> executorProvider, Provider<ActivityLifecycleTracker> lifecycleProvider) {
        return new ServerEventQueueFactory(backendProvider, executorProvider, lifecycleProvider);
    }
}
