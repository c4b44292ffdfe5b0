/*
 * Dagger factory for ComplianceRepository. Each get call takes the current Context from its
 * provider and delegates to CacheModule.provideCache. That method builds a new repository each
 * time, so this factory itself keeps no instance. A null result from the module is rejected by
 * checkNotNullFromProvides.
 */
package app.di;

import android.content.Context;

import app.compliance.ComplianceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory<ComplianceRepository> {

    private final Provider<Context> contextProvider;

    private final CacheModule module;

    public CacheFactory(CacheModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static CacheFactory create(CacheModule module, Provider<Context> contextProvider) {
        return new CacheFactory(module, contextProvider);
    }

    public static ComplianceRepository provideCache(CacheModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.provideCache(context));
    }

    @Override
    public ComplianceRepository get() {
        return provideCache(this.module, this.contextProvider.get());
    }
}
