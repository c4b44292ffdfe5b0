/*
 * Connects the IRLDatabase binding to consumers of GroupDao; DatabaseModule is reached through
 * INSTANCE, so the factory stores only the database provider.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.group.GroupDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves the IRLDatabase and asks DatabaseModule for a
 * GroupDao from it.
 */
public final class GroupDaoFactory implements Factory<GroupDao> {
  private final Provider<IRLDatabase> databaseProvider;

  public GroupDaoFactory(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static GroupDaoFactory create(Provider<IRLDatabase> databaseProvider) {
    return new GroupDaoFactory(databaseProvider);
  }

  public static GroupDao provideGroupDao(IRLDatabase database) {
    // Throws NullPointerException on a null module result; callers that already hold a database
    // can use this static form directly.
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.INSTANCE.provideGroupDao(database));
  }

  @Override
  public GroupDao get() {
    return provideGroupDao(databaseProvider.get());
  }
}
