/*
 * Connects the IRLDatabase binding to consumers of GroupDataSource, calling DatabaseModule through
 * its INSTANCE singleton so that only a database provider is stored.
 */
package app.di4;

import app.group.members.GroupDataSource;
import com.pridalor.core.cache.IRLDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite its name, this factory produces a GroupDataSource, obtained through
 * DatabaseModule.provideGroupDataSource on every get().
 */
public final class MessagingDaoFactory implements Factory<GroupDataSource> {
  private final Provider<IRLDatabase> databaseProvider;

  public MessagingDaoFactory(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static MessagingDaoFactory create(Provider<IRLDatabase> databaseProvider) {
    return new MessagingDaoFactory(databaseProvider);
  }

  public static GroupDataSource provideMessagingDao(IRLDatabase database) {
    // A null result from the module throws NullPointerException; get() resolves the database again
    // before each call.
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.INSTANCE.provideGroupDataSource(database));
  }

  @Override
  public GroupDataSource get() {
    return provideMessagingDao(databaseProvider.get());
  }
}
