/*
 * Dagger factory for NotificationManagerCompat. get requests a Context from contextProvider and
 * passes it, with the fixed NotificationModule, to provideNotificationManager, which wraps
 * NotificationManagerCompat.from.
 */
package app.di4;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationManagerFactory implements dagger.internal.Factory<NotificationManagerCompat> {
    private final Provider<Context> contextProvider;

    private final NotificationModule module;

    public NotificationManagerFactory(NotificationModule notificationModule, Provider<Context> contextProvider) {
        this.module = notificationModule;
        this.contextProvider = contextProvider;
    }

    public static NotificationManagerFactory create(NotificationModule notificationModule, Provider<Context> contextProvider) {
        return new NotificationManagerFactory(notificationModule, contextProvider);
    }

    public static NotificationManagerCompat proxyProvideNotificationManager(NotificationModule notificationModule, Context context) {
        // NotificationModule already checks the result of from(context) for null, and
        // checkNotNullFromProvides checks it again. A failure at either step throws before any
        // manager is handed out.
        return Preconditions.checkNotNullFromProvides(notificationModule.provideNotificationManager(context));
    }

    @Override
    public NotificationManagerCompat get() {
        return proxyProvideNotificationManager(this.module, this.contextProvider.get());
    }
}
