/*
 * Dagger factory that gets a LocationDao from the provided database through the DatabaseModule
 * singleton.
 */
package app.di4;

import app.user.db.LocationDao;
import com.pridalor.core.cache.IRLDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationDaoFactory implements Factory<LocationDao> {
    private final Provider<IRLDatabase> databaseProvider;

    public LocationDaoFactory(Provider<IRLDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static LocationDaoFactory create(Provider<IRLDatabase> provider) {
        return new LocationDaoFactory(provider);
    }

    public static LocationDao provideLocationDao(IRLDatabase iRLDatabase) {
        // DatabaseModule takes this DAO from getSettingsDao; a null result becomes a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLocationDao(iRLDatabase));
    }

    @Override // javax.inject.Provider
    public LocationDao get() {
        // The database provider is resolved on every call; nothing is cached.
        return provideLocationDao(this.databaseProvider.get());
    }
}
