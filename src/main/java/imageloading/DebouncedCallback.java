package imageloading;

import android.os.Handler;

import appsupport.ResultCallback;

/**
 * Collapses bursts of schedule calls into one callback invocation.
 */
public class DebouncedCallback {
    private ResultCallback callback;
    private Handler handler;
    private Runnable runnable;

    public DebouncedCallback(ResultCallback callback) {
        this.callback = callback;
        // With no Looper given, the Handler binds to the constructing thread's Looper. That thread
        // must have one.
        this.handler = new Handler();
        // Kept as one instance so removeCallbacks matches the pending post.
        this.runnable = () -> notifyCallback();
    }

    // Cancels any pending notification and schedules a new one after the given delay.
    public void schedule(long delay) {
        // Example: schedule(300) at 0 ms, then again at 200 ms, gives a single callback at 500 ms.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, delay);
    }

    private void notifyCallback() {
        callback.onResult("");
    }
}
