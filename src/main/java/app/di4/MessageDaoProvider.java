/*
 * Supplies a MessageDao to Dagger by taking an IRLDatabase from the injected provider on each
 * get() and passing it to DatabaseModule.provideMessageDao.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.model.chat.message.MessageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MessageDaoProvider implements Factory<MessageDao> {
  private final Provider<IRLDatabase> databaseProvider;

  public MessageDaoProvider(Provider<IRLDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MessageDao get() {
    return provideMessageDao(databaseProvider.get());
  }

  public static MessageDaoProvider create(Provider<IRLDatabase> databaseProvider) {
    return new MessageDaoProvider(databaseProvider);
  }

  public static MessageDao provideMessageDao(IRLDatabase database) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // DAO is never handed to callers.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideMessageDao(database));
  }
}
