package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.chat.message.MessageDao;

import e30.e_2;
import e30.g_2;
import j40.a_2;

/**
 * Needs no module instance, because the DAO comes from DatabaseModule.INSTANCE. Each get() asks
 * databaseProvider for the database again.
 */
public final class MessageDaoProvider implements e_2<MessageDao> {
  private final a_2<IRLDatabase> databaseProvider;

  public MessageDaoProvider(a_2<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessageDao get() {
    return provideMessageDao(databaseProvider.get());
  }

  public static MessageDaoProvider create(a_2<IRLDatabase> databaseProvider) {
    return new MessageDaoProvider(databaseProvider);
  }

  public static MessageDao provideMessageDao(IRLDatabase database) {
    return g_2.e(DatabaseModule.INSTANCE.provideMessageDao(database));
  }
}
