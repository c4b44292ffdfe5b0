/*
 * Click listener that forwards to the wrapped action at most once per 1000 ms of SystemClock
 * uptime. Clicks inside the window are dropped, not delayed. The companion holds no members.
 */
package ui.common;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class DebouncedClickListener implements View.OnClickListener {

    @NotNull
    public static final DebouncedClickListenerCompanion Companion = new DebouncedClickListenerCompanion(null);
    private static final long MINIMUM_CLICK_INTERVAL_IN_MILLIS = 1000L;
    public static final int STABLE = 8;

    @NotNull
    private final Function1<View, Unit> action;
    /**
     * Starts at 0, so the first click passes once uptime reaches 1000 ms.
     */
    private long lastClickTime;

    public DebouncedClickListener(@NotNull Function1<? super View, Unit> function1) {
        this.action = (Function1<View, Unit>) function1;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(@NotNull View view) {
        long uptimeMillis = SystemClock.uptimeMillis();
        // With a click accepted at 5000, a click at 5600 (gap 600) is dropped and one at 6000 (gap
        // 1000) runs. Dropped clicks do not move the window.
        if (uptimeMillis - this.lastClickTime < MINIMUM_CLICK_INTERVAL_IN_MILLIS) {
            return;
        }
        // The time is stored before the action runs, so even a throwing action still starts a new
        // window.
        this.lastClickTime = uptimeMillis;
        this.action.invoke(view);
    }

    public static final class DebouncedClickListenerCompanion {
        private DebouncedClickListenerCompanion() {
        }

        public DebouncedClickListenerCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
