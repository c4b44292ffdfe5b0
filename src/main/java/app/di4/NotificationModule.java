/*
 * Wraps NotificationManagerCompat.from so that a Context becomes a notification manager, rejecting
 * a null context first.
 */
package app.di4;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationModule {
    public final NotificationManagerCompat provideNotificationManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Guards the platform call's result with a named null check.
        Intrinsics.checkNotNullExpressionValue(manager, "from(context)");
        return manager;
    }
}
