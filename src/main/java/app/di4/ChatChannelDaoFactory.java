/*
 * Dagger factory that gets a ChatChannelDao from the provided database through the DatabaseModule
 * singleton.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.db.chat.ChatChannelDao;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatChannelDaoFactory implements Factory<ChatChannelDao> {
    private final Provider<IRLDatabase> databaseProvider;

    public ChatChannelDaoFactory(Provider<IRLDatabase> provider) {
        this.databaseProvider = provider;
    }

    public static ChatChannelDaoFactory create(Provider<IRLDatabase> provider) {
        return new ChatChannelDaoFactory(provider);
    }

    public static ChatChannelDao provideChatChannelDao(IRLDatabase iRLDatabase) {
        // DatabaseModule.INSTANCE is used because that module is a stateless singleton; a null DAO
        // from it becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideChatChannelDao(iRLDatabase));
    }

    @Override // javax.inject.Provider
    public ChatChannelDao get() {
        // The database provider is asked on every call; whether it returns the same database each
        // time is up to that provider.
        return provideChatChannelDao(this.databaseProvider.get());
    }
}
