package app.di4;

import app.cache.invitable.InvitableDao;
import com.pridalor.core.cache.IRLDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Despite its name, this factory produces an InvitableDao, obtained through
 * DatabaseModule.provideInvitableDao on every get().
 */
public final class NotificationDaoFactory2 implements Factory<InvitableDao> {
  private final Provider<IRLDatabase> databaseProvider;

  public NotificationDaoFactory2(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static NotificationDaoFactory2 create(Provider<IRLDatabase> databaseProvider) {
    return new NotificationDaoFactory2(databaseProvider);
  }

  /**
   * A null DAO throws NullPointerException here rather than at the injection site.
   */
  public static InvitableDao provideNotificationDao(IRLDatabase database) {
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.INSTANCE.provideInvitableDao(database));
  }

  @Override
  public InvitableDao get() {
    return provideNotificationDao(databaseProvider.get());
  }
}
