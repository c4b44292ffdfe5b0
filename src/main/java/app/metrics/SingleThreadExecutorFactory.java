/*
 * Dagger factory whose shared instance creates a new single-thread scheduled executor on every
 * get. Tasks on such an executor run one at a time in submission order, so work that a queue posts
 * to one of them never overlaps.
 */
package app.metrics;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class SingleThreadExecutorFactory implements Factory<ScheduledExecutorService> {
    private static final SingleThreadExecutorFactory INSTANCE = new SingleThreadExecutorFactory();

    @Override
    public final ScheduledExecutorService get() {
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        return checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScheduledExecutorService> create() {
        return INSTANCE;
    }
}
