/*
 * Flushes registered event queues when the app's most recently started activity stops.
 * onActivityStarted remembers that activity through a weak reference. onActivityStopped compares
 * the stopping activity to it by identity and, on a match, posts each registered queue's flush
 * task to the executor. onActivityDestroyed clears the reference for that same activity. Queues
 * add themselves through registerQueue when they start, and the other callbacks do nothing.
 */
package app.metrics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private final ScheduledExecutorService executor;
    private final List<BatchingEventQueue> queues;
    /**
     * Weak so the tracker does not keep a finished activity in memory; null until the first start
     * and again after that activity is destroyed.
     */
    private WeakReference<Activity> foregroundActivity;

    ActivityLifecycleTracker(ScheduledExecutorService executor) {
        this.executor = executor;
        this.queues = new ArrayList<>();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.foregroundActivity = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // A stop of an activity other than the last started one is ignored, so moving between
        // activities does not flush; only the last started activity stopping does.
        if (foregroundActivity == null || activity != foregroundActivity.get()) return;

        for (final BatchingEventQueue queue : queues) {
            executor.execute(queue.getFlushTask());
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (foregroundActivity == null || activity != this.foregroundActivity.get()) return;

        foregroundActivity = null;
    }

    final void registerQueue(BatchingEventQueue queue) {
        queues.add(queue);
    }
}
