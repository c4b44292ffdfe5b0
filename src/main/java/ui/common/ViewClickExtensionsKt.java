package ui.common;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ViewClickExtensionsKt {
    public static final void clearClickListener(@NotNull View view) {
        setDebouncedClickListener(view, null);
    }

    /**
     * Each call installs a new listener, so the debounce timing starts over. Null removes any
     * listener.
     */
    public static final void setDebouncedClickListener(@NotNull View view, Function1<? super View, Unit> function1) {
        if (function1 != null) {
            view.setOnClickListener(new DebouncedClickListener(function1));
        } else {
            view.setOnClickListener(null);
        }
    }
}
