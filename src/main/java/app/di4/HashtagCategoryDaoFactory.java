/*
 * Dagger factory that gets a HashtagCategoryDao from the provided database through the
 * DatabaseModule singleton.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.hashtag.HashtagCategoryDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HashtagCategoryDaoFactory implements Factory<HashtagCategoryDao> {
    private final Provider<IRLDatabase> databaseProvider;

    public HashtagCategoryDaoFactory(Provider<IRLDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static HashtagCategoryDaoFactory create(Provider<IRLDatabase> provider) {
        return new HashtagCategoryDaoFactory(provider);
    }

    public static HashtagCategoryDao provideHashtagCategoryDao(IRLDatabase iRLDatabase) {
        // DatabaseModule returns the database's getHashtagCategoryDao result; a null DAO throws a
        // NullPointerException here instead of reaching consumers.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideHashtagCategoryDao(iRLDatabase));
    }

    @Override // javax.inject.Provider
    public HashtagCategoryDao get() {
        // Each call fetches the database from its provider and looks the DAO up again, keeping no
        // copy.
        return provideHashtagCategoryDao(this.databaseProvider.get());
    }
}
