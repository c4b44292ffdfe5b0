/*
 * Supplies an InviteRoomHelper built by the CoreModule from an IRLDatabase, which is fetched
 * through the injected provider on each get call.
 */
package app.di2;

import com.pridalor.core.cache.IRLDatabase;
import com.pridalor.core.datasources.event.InviteRoomHelper;
import javax.inject.Provider;

public final class InviteRoomHelperFactory implements dagger.internal.Factory<InviteRoomHelper> {
    /**
     * Source of the database argument; read lazily, only when get runs.
     */
    private final Provider<IRLDatabase> databaseProvider;
    private final CoreModule module;

    public InviteRoomHelperFactory(CoreModule coreModule, Provider<IRLDatabase> provider) {
        this.module = coreModule;
        this.databaseProvider = provider;
    }

    public static InviteRoomHelperFactory create(CoreModule coreModule, Provider<IRLDatabase> provider) {
        return new InviteRoomHelperFactory(coreModule, provider);
    }

    /**
     * Usable directly with an existing database; a null from provideInviteRoomHelper throws
     * NullPointerException rather than being returned.
     */
    public static InviteRoomHelper provide(CoreModule coreModule, IRLDatabase iRLDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideInviteRoomHelper(iRLDatabase));
    }

    @Override
    public InviteRoomHelper get() {
        return provide(this.module, this.databaseProvider.get());
    }
}
