/*
 * Dagger factory for IRLDatabase. get takes a Context from contextProvider and passes it, with the
 * fixed CoreModule, to provideIrlDatabase, which delegates to IRLDatabase.Companion.getDatabase.
 */
package app.di4;

import android.content.Context;

import com.pridalor.core.cache.IRLDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IrlDatabaseFactory implements dagger.internal.Factory<IRLDatabase> {
    private final Provider<Context> contextProvider;

    private final CoreModule module;

    public IrlDatabaseFactory(CoreModule coreModule, Provider<Context> contextProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
    }

    public static IrlDatabaseFactory create(CoreModule coreModule, Provider<Context> contextProvider) {
        return new IrlDatabaseFactory(coreModule, contextProvider);
    }

    public static IRLDatabase proxyProvideIrlDatabase(CoreModule coreModule, Context context) {
        // A null database from the module throws a NullPointerException here; a null context is
        // already rejected inside provideIrlDatabase.
        return Preconditions.checkNotNullFromProvides(coreModule.provideIrlDatabase(context));
    }

    @Override
    public IRLDatabase get() {
        return proxyProvideIrlDatabase(this.module, this.contextProvider.get());
    }
}
