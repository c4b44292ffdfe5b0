/*
 * Dagger factory for UserDao. get requests an IRLDatabase from its provider and hands it to
 * DatabaseModule.INSTANCE.provideUserDao, with no module instance injected.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.UserDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserDaoFactory implements dagger.internal.Factory<UserDao> {
    private final Provider<IRLDatabase> provider;

    public UserDaoFactory(Provider<IRLDatabase> databaseProvider) {
        this.provider = databaseProvider;
    }

    public static UserDaoFactory create(Provider<IRLDatabase> databaseProvider) {
        return new UserDaoFactory(databaseProvider);
    }

    public static UserDao proxyProvideUserDao(IRLDatabase database) {
        // A null DAO throws a NullPointerException here instead of being injected.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(database));
    }

    @Override
    public UserDao get() {
        return proxyProvideUserDao(this.provider.get());
    }
}
