/*
 * Connects the IRLDatabase binding to consumers of GroupUserDao, calling DatabaseModule through
 * its INSTANCE singleton rather than a stored module.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.GroupUserDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves the IRLDatabase and asks DatabaseModule for a
 * GroupUserDao from it.
 */
public final class GroupUserDaoFactory implements Factory<GroupUserDao> {
  private final Provider<IRLDatabase> databaseProvider;

  public GroupUserDaoFactory(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static GroupUserDaoFactory create(Provider<IRLDatabase> databaseProvider) {
    return new GroupUserDaoFactory(databaseProvider);
  }

  public static GroupUserDao provideGroupUserDao(IRLDatabase database) {
    // Throws NullPointerException if the module returns null; get() resolves the database afresh
    // from its provider before each such call.
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.INSTANCE.provideGroupUserDao(database));
  }

  @Override
  public GroupUserDao get() {
    return provideGroupUserDao(databaseProvider.get());
  }
}
