/*
 * Connects the IRLDatabase binding to consumers of CurrentUserDao. It keeps no module field
 * because it calls the DatabaseModule.INSTANCE singleton, so create() needs only the database
 * provider.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.CurrentUserDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves the IRLDatabase and asks DatabaseModule for a
 * CurrentUserDao from it.
 */
public final class CurrentUserDaoFactory implements Factory<CurrentUserDao> {
  private final Provider<IRLDatabase> databaseProvider;

  public CurrentUserDaoFactory(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static CurrentUserDaoFactory create(Provider<IRLDatabase> databaseProvider) {
    return new CurrentUserDaoFactory(databaseProvider);
  }

  public static CurrentUserDao provideCurrentUserDao(IRLDatabase database) {
    // A null from the module throws NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.INSTANCE.provideCurrentUserDao(database));
  }

  @Override
  public CurrentUserDao get() {
    return provideCurrentUserDao(databaseProvider.get());
  }
}
