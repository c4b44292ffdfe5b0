/*
 * Connects the IRLDatabase binding to consumers of EventDao, holding only the database provider
 * because DatabaseModule is reached through its INSTANCE singleton.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.event.EventDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves the IRLDatabase and asks DatabaseModule for an
 * EventDao from it.
 */
public final class EventDaoFactory implements Factory<EventDao> {
  private final Provider<IRLDatabase> databaseProvider;

  public EventDaoFactory(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  public static EventDaoFactory create(Provider<IRLDatabase> databaseProvider) {
    return new EventDaoFactory(databaseProvider);
  }

  public static EventDao provideEventDao(IRLDatabase database) {
    // Throws NullPointerException if the module returns null; the static form lets generated code
    // skip creating a factory.
    return Preconditions.checkNotNullFromProvides(
        DatabaseModule.INSTANCE.provideEventDao(database));
  }

  @Override
  public EventDao get() {
    return provideEventDao(databaseProvider.get());
  }
}
