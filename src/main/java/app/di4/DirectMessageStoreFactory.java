/*
 * Dagger factory that yields a ContactSource. get fetches an IRLDatabase, and the
 * DirectMessageModule turns it into a new ContactCache over the recent DAO.
 */
package app.di4;

import app.people.ContactSource;

import com.pridalor.core.cache.IRLDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DirectMessageStoreFactory implements dagger.internal.Factory<ContactSource> {
    private final Provider<IRLDatabase> databaseProvider;

    /**
     * Fixed at construction; the database, by contrast, is requested anew on every get.
     */
    private final DirectMessageModule module;

    public DirectMessageStoreFactory(DirectMessageModule directMessageModule, Provider<IRLDatabase> databaseProvider) {
        this.module = directMessageModule;
        this.databaseProvider = databaseProvider;
    }

    public static DirectMessageStoreFactory create(DirectMessageModule directMessageModule, Provider<IRLDatabase> databaseProvider) {
        return new DirectMessageStoreFactory(directMessageModule, databaseProvider);
    }

    public static ContactSource proxyProvideDirectMessageStore(DirectMessageModule directMessageModule, IRLDatabase database) {
        // The module builds a fresh object per call, so each get yields a new ContactSource unless
        // this factory sits behind a caching provider.
        return Preconditions.checkNotNullFromProvides(directMessageModule.provideDirectMessageStore(database));
    }

    @Override
    public ContactSource get() {
        return proxyProvideDirectMessageStore(this.module, this.databaseProvider.get());
    }
}
