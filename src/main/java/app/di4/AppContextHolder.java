/*
 * Holds one Android Context, rejected if null at construction and returned unchanged by
 * getContext, so ContextFactory can provide it.
 */
package app.di4;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class AppContextHolder {
    private final Context context;

    public AppContextHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "applicationContext");
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }
}
