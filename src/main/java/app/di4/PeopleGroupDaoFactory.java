/*
 * Dagger factory that obtains a PeopleGroupDao by handing an IRLDatabase from its provider to
 * DatabaseModule.INSTANCE.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.group.PeopleGroupDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PeopleGroupDaoFactory implements dagger.internal.Factory<PeopleGroupDao> {
    private final Provider<IRLDatabase> provider;

    public PeopleGroupDaoFactory(Provider<IRLDatabase> databaseProvider) {
        this.provider = databaseProvider;
    }

    public static PeopleGroupDaoFactory create(Provider<IRLDatabase> databaseProvider) {
        return new PeopleGroupDaoFactory(databaseProvider);
    }

    public static PeopleGroupDao proxyProvidePeopleGroupDao(IRLDatabase database) {
        // No module is injected, since the shared singleton is used; a null DAO is rejected with a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePeopleGroupDao(database));
    }

    @Override
    public PeopleGroupDao get() {
        // The database is requested again on each get.
        return proxyProvidePeopleGroupDao(this.provider.get());
    }
}
