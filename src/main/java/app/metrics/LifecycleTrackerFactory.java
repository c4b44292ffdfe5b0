/*
 * Dagger factory that creates an ActivityLifecycleTracker on the supplied executor and registers
 * it for activity callbacks on the application before returning it.
 */
package app.metrics;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

public final class LifecycleTrackerFactory implements Factory<ActivityLifecycleTracker> {
    private final Provider<Context> contextProvider;
    private final Provider<ScheduledExecutorService> executorProvider;


    private LifecycleTrackerFactory(Provider<Context> contextProvider,
                                    Provider<ScheduledExecutorService> executorProvider) {
        this.contextProvider = contextProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final ActivityLifecycleTracker get() {
        Context context = this.contextProvider.get();
        ScheduledExecutorService executor = this.executorProvider.get();

        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(executor);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(tracker);
        // tracker comes from new and cannot be null, so this check always passes.
        return checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ActivityLifecycleTracker> create(Provider<Context> contextProvider,
                                                           Provider<ScheduledExecutorService> executorProvider) {
        return new LifecycleTrackerFactory(contextProvider, executorProvider);
    }
}
