/*
 * Connects the IRLDatabase binding to consumers of InvitableDao. DatabaseModule is used through
 * its INSTANCE singleton, so the factory keeps only a database provider.
 */
package app.di4;

import app.cache.invitable.InvitableDao;
import com.pridalor.core.cache.IRLDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces an InvitableDao, obtained through DatabaseModule.provideInvitableDao on every get().
 */
public final class InvitableDaoFactory implements Factory<InvitableDao> {
  private final Provider<IRLDatabase> databaseProvider;

  public InvitableDaoFactory(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static InvitableDaoFactory create(Provider<IRLDatabase> databaseProvider) {
    return new InvitableDaoFactory(databaseProvider);
  }

  public static InvitableDao provideInvitableDao(IRLDatabase database) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.INSTANCE.provideInvitableDao(database));
  }

  @Override
  public InvitableDao get() {
    return provideInvitableDao(databaseProvider.get());
  }
}
