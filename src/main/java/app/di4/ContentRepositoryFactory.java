/*
 * Dagger factory that opens nothing itself. get asks the database provider for an IRLDatabase and
 * hands it to the DatabaseModule singleton, which returns the NextPageMarkerDao. No DatabaseModule
 * instance is injected because the shared INSTANCE is used.
 */
package app.di4;

import app.user.db.NextPageMarkerDao;

import com.pridalor.core.cache.IRLDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentRepositoryFactory implements dagger.internal.Factory<NextPageMarkerDao> {
    private final Provider<IRLDatabase> provider;

    public ContentRepositoryFactory(Provider<IRLDatabase> databaseProvider) {
        this.provider = databaseProvider;
    }

    public static ContentRepositoryFactory create(Provider<IRLDatabase> databaseProvider) {
        return new ContentRepositoryFactory(databaseProvider);
    }

    public static NextPageMarkerDao proxyProvideNextPageMarkerDao(IRLDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideNextPageMarkerDao(database));
    }

    @Override
    public NextPageMarkerDao get() {
        return proxyProvideNextPageMarkerDao(this.provider.get());
    }
}
