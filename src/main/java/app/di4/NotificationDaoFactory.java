/*
 * Dagger factory for NotificationDao. get asks its provider for an IRLDatabase, and the
 * DatabaseModule singleton extracts the DAO from it. checkNotNullFromProvides turns a null DAO
 * into a NullPointerException rather than letting it be injected.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.notifications.NotificationDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationDaoFactory implements dagger.internal.Factory<NotificationDao> {
    /**
     * This is the only dependency, because the module is the static INSTANCE.
     */
    private final Provider<IRLDatabase> provider;

    public NotificationDaoFactory(Provider<IRLDatabase> databaseProvider) {
        this.provider = databaseProvider;
    }

    public static NotificationDaoFactory create(Provider<IRLDatabase> databaseProvider) {
        return new NotificationDaoFactory(databaseProvider);
    }

    public static NotificationDao proxyProvideNotificationDao(IRLDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNotificationDao(database));
    }

    @Override
    public NotificationDao get() {
        return proxyProvideNotificationDao(this.provider.get());
    }
}
