/*
 * Dagger factory for UserRoleDao. Every get fetches an IRLDatabase, and the DatabaseModule
 * singleton returns the DAO from it.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.UserRoleDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserRoleDaoFactory implements dagger.internal.Factory<UserRoleDao> {
    private final Provider<IRLDatabase> provider;

    public UserRoleDaoFactory(Provider<IRLDatabase> databaseProvider) {
        this.provider = databaseProvider;
    }

    public static UserRoleDaoFactory create(Provider<IRLDatabase> databaseProvider) {
        return new UserRoleDaoFactory(databaseProvider);
    }

    public static UserRoleDao proxyProvideUserRoleDao(IRLDatabase database) {
        // checkNotNullFromProvides converts a null UserRoleDao into a NullPointerException, so
        // injection sites never receive null.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserRoleDao(database));
    }

    @Override
    public UserRoleDao get() {
        return proxyProvideUserRoleDao(this.provider.get());
    }
}
