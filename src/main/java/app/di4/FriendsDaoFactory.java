/*
 * Connects the IRLDatabase binding to consumers of FriendsDao, reaching DatabaseModule through its
 * INSTANCE singleton so that no module has to be passed to create().
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.people.FriendsDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves the IRLDatabase and asks DatabaseModule for a
 * FriendsDao from it.
 */
public final class FriendsDaoFactory implements Factory<FriendsDao> {
  private final Provider<IRLDatabase> databaseProvider;

  public FriendsDaoFactory(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static FriendsDaoFactory create(Provider<IRLDatabase> databaseProvider) {
    return new FriendsDaoFactory(databaseProvider);
  }

  public static FriendsDao provideFriendsDao(IRLDatabase database) {
    // A null from the module throws NullPointerException, so consumers never get a null
    // FriendsDao.
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.INSTANCE.provideFriendsDao(database));
  }

  @Override
  public FriendsDao get() {
    return provideFriendsDao(databaseProvider.get());
  }
}
