/*
 * Dagger factory that assembles a BatchingEventQueue for OpMetric values from the injected
 * backend, executor and lifecycle tracker, starts it, and hands it out typed as EventQueue, so
 * callers see only push.
 */
package app.metrics;

import static dagger.internal.Preconditions.checkNotNull;

import app.operational.OpMetricBackend;

import com.snapchat.kit.sdk.core.metrics.model.OpMetric;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class OpMetricQueueFactory implements Factory<EventQueue<OpMetric>> {
    /**
     * Ten pending metrics trigger an immediate send; fewer wait for the 30 second timer or an
     * activity stop.
     */
    private static final int BATCH_SIZE = 10;

    private final Provider<OpMetricBackend> backendProvider;
    private final Provider<ScheduledExecutorService> executorProvider;
    private final Provider<ActivityLifecycleTracker> lifecycleProvider;

    private OpMetricQueueFactory(Provider<OpMetricBackend> backendProvider,
                                 Provider<ScheduledExecutorService> executorProvider,
                                 Provider<ActivityLifecycleTracker> lifecycleProvider) {
        this.backendProvider = backendProvider;
        this.executorProvider = executorProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public final EventQueue<OpMetric> get() {
        BatchingEventQueue<OpMetric> queue = new BatchingEventQueue<>(this.backendProvider.get(), this.executorProvider.get(), this.lifecycleProvider.get(), BATCH_SIZE);
        // start runs before returning, so persisted metrics are reloaded and the queue is
        // registered for lifecycle flushes; each get builds and starts another queue.
        queue.start();
        return checkNotNull(queue, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EventQueue<OpMetric>> create(Provider<OpMetricBackend> backendProvider, Provider<ScheduledExecutorService> executorProvider, Provider<ActivityLifecycleTracker> lifecycleProvider) {
        return new OpMetricQueueFactory(backendProvider, executorProvider, lifecycleProvider);
    }
}
