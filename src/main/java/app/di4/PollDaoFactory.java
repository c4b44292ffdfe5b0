/*
 * Dagger factory for PollDao. get pulls an IRLDatabase from its provider, and
 * DatabaseModule.INSTANCE returns the DAO, which is checked for null before injection.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.poll.PollDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PollDaoFactory implements dagger.internal.Factory<PollDao> {
    private final Provider<IRLDatabase> provider;

    public PollDaoFactory(Provider<IRLDatabase> databaseProvider) {
        this.provider = databaseProvider;
    }

    public static PollDaoFactory create(Provider<IRLDatabase> databaseProvider) {
        return new PollDaoFactory(databaseProvider);
    }

    public static PollDao proxyProvidePollDao(IRLDatabase database) {
        // A null from providePollDao throws a NullPointerException here rather than reaching an
        // injection site.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providePollDao(database));
    }

    @Override
    public PollDao get() {
        return proxyProvidePollDao(this.provider.get());
    }
}
