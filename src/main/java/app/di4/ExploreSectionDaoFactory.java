/*
 * Connects the IRLDatabase binding to consumers of ExploreSectionDao. No module instance is
 * stored: the call goes through DatabaseModule.INSTANCE, so the only dependency is the database
 * provider.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.explore.ExploreSectionDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves the IRLDatabase and asks DatabaseModule for an
 * ExploreSectionDao from it.
 */
public final class ExploreSectionDaoFactory implements Factory<ExploreSectionDao> {
  private final Provider<IRLDatabase> databaseProvider;

  public ExploreSectionDaoFactory(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static ExploreSectionDaoFactory create(Provider<IRLDatabase> databaseProvider) {
    return new ExploreSectionDaoFactory(databaseProvider);
  }

  public static ExploreSectionDao provideExploreSectionDao(IRLDatabase database) {
    // Any null from the module becomes a NullPointerException here rather than a null injection.
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.INSTANCE.provideExploreSectionDao(database));
  }

  @Override
  public ExploreSectionDao get() {
    return provideExploreSectionDao(databaseProvider.get());
  }
}
