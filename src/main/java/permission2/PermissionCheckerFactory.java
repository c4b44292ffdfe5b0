/*
 * Dagger factory for PermissionChecker: it stores three providers and, on each get(), resolves
 * them and builds a new checker through newInstance, which direct callers can also use with
 * ready-made arguments.
 */
package permission2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.prefs.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionCheckerFactory implements Factory<PermissionChecker> {
    private final Provider<Context> contextProvider;
    private final Provider<AppPreferences> cacheManagerProvider;
    private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

    public PermissionCheckerFactory(Provider<Context> contextProvider, Provider<AppPreferences> cacheManagerProvider, Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
        this.contextProvider = contextProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    }

    @Override
    public PermissionChecker get() {
        // Providers are resolved on every call, so each get() yields a separate PermissionChecker
        // even when the context and preferences are shared.
        return newInstance(this.contextProvider.get(), this.cacheManagerProvider.get(), this.notificationManagerCompatProvider.get());
    }

    public static PermissionCheckerFactory create(Provider<Context> contextProvider, Provider<AppPreferences> cacheManagerProvider, Provider<NotificationManagerCompat> notificationManagerCompatProvider) {
        // Only wraps the providers; nothing is resolved until get().
        return new PermissionCheckerFactory(contextProvider, cacheManagerProvider, notificationManagerCompatProvider);
    }

    /**
     * Argument order matches the PermissionChecker constructor: context, preferences, notification
     * manager.
     */
    public static PermissionChecker newInstance(Context context, AppPreferences appPreferences, NotificationManagerCompat notificationManagerCompat) {
        return new PermissionChecker(context, appPreferences, notificationManagerCompat);
    }
}
