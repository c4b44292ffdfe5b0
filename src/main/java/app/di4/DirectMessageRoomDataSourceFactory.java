/*
 * Dagger factory for the DirectMessageRepository binding. get pulls a DirectMessageRoomHelper and
 * then an IRLDatabase from their providers. It passes both, with the fixed DirectMessageModule, to
 * the static proxy, which calls provideDirectMessageRoomDataSource and rejects a null result with
 * a NullPointerException.
 */
package app.di4;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.datasources.directmessage.DirectMessageRoomHelper;

import directmessage.DirectMessageRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DirectMessageRoomDataSourceFactory implements dagger.internal.Factory<DirectMessageRepository> {
    private final Provider<IRLDatabase> databaseProvider;
    private final Provider<DirectMessageRoomHelper> directMessageRoomHelperProvider;

    private final DirectMessageModule module;

    /**
     * The constructor and create take the helper provider before the database provider, matching
     * the module method's parameter order. Swapping them at a call site is a compile error because
     * the provider types differ.
     */
    public DirectMessageRoomDataSourceFactory(DirectMessageModule directMessageModule, Provider<DirectMessageRoomHelper> helperProvider, Provider<IRLDatabase> databaseProvider) {
        this.module = directMessageModule;
        this.directMessageRoomHelperProvider = helperProvider;
        this.databaseProvider = databaseProvider;
    }

    public static DirectMessageRoomDataSourceFactory create(DirectMessageModule directMessageModule, Provider<DirectMessageRoomHelper> helperProvider, Provider<IRLDatabase> databaseProvider) {
        return new DirectMessageRoomDataSourceFactory(directMessageModule, helperProvider, databaseProvider);
    }

    public static DirectMessageRepository proxyProvideDirectMessageRoomDataSource(DirectMessageModule directMessageModule, DirectMessageRoomHelper directMessageRoomHelper, IRLDatabase database) {
        return Preconditions.checkNotNullFromProvides(directMessageModule.provideDirectMessageRoomDataSource(directMessageRoomHelper, database));
    }

    @Override
    public DirectMessageRepository get() {
        return proxyProvideDirectMessageRoomDataSource(this.module, this.directMessageRoomHelperProvider.get(), this.databaseProvider.get());
    }
}
