/*
 * Dagger factory that gets a CommonGroupsDao from the provided database through the DatabaseModule
 * singleton.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.group.common.CommonGroupsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonGroupsDaoFactory implements Factory<CommonGroupsDao> {
    private final Provider<IRLDatabase> databaseProvider;

    public CommonGroupsDaoFactory(Provider<IRLDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static CommonGroupsDaoFactory create(Provider<IRLDatabase> provider) {
        return new CommonGroupsDaoFactory(provider);
    }

    public static CommonGroupsDao provideCommonGroupsDao(IRLDatabase iRLDatabase) {
        // DatabaseModule rejects a null database first; a null DAO coming back is then rejected by
        // checkNotNullFromProvides with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCommonGroupsDao(iRLDatabase));
    }

    @Override // javax.inject.Provider
    public CommonGroupsDao get() {
        // Each call resolves the database provider again, so the DAO is looked up anew and not
        // cached here.
        return provideCommonGroupsDao(this.databaseProvider.get());
    }
}
