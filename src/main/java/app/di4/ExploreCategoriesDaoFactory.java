/*
 * Dagger factory that gets an ExploreCategoriesDao from the provided database through the
 * DatabaseModule singleton.
 */
package app.di4;

import app.explore.dao.ExploreCategoriesDao;
import com.pridalor.core.cache.IRLDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ExploreCategoriesDaoFactory implements Factory<ExploreCategoriesDao> {
    private final Provider<IRLDatabase> databaseProvider;

    public ExploreCategoriesDaoFactory(Provider<IRLDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static ExploreCategoriesDaoFactory create(Provider<IRLDatabase> provider) {
        return new ExploreCategoriesDaoFactory(provider);
    }

    public static ExploreCategoriesDao provideExploreCategoriesDao(IRLDatabase iRLDatabase) {
        // DatabaseModule takes this DAO from the database's getInviteDao; a null result is turned
        // into a NullPointerException by checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideExploreCategoriesDao(iRLDatabase));
    }

    @Override // javax.inject.Provider
    public ExploreCategoriesDao get() {
        // The database provider is resolved on each call and the DAO is looked up again; nothing
        // is stored here.
        return provideExploreCategoriesDao(this.databaseProvider.get());
    }
}
