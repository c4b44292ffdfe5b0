/*
 * Builds the ComplianceRepository for dependency injection: get resolves a ComplianceApi, an
 * AppPreferences and a CoroutineDispatcher from three providers, then passes them with the stored
 * SessionModule to the static provideComplianceRepository. That method delegates to the module,
 * which constructs a ComplianceRepositoryImpl, and rejects a null result through Dagger's
 * checkNotNullFromProvides. create is a static alternative to the constructor and adds no logic.
 */
package app.di2;

import api.ComplianceApi;
import app.prefs.AppPreferences;
import co.pridalor.android.features.compliance.repository.ComplianceRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ComplianceRepositoryImpl_Factory implements dagger.internal.Factory<ComplianceRepository> {
    private final SessionModule module;

    private final javax.inject.Provider<ComplianceApi> complianceApiProvider;

    /**
     * Named cacheManager here but typed as AppPreferences; it feeds the module's second argument.
     */
    private final javax.inject.Provider<AppPreferences> cacheManagerProvider;

    /**
     * Whatever dispatcher this yields is handed to ComplianceRepositoryImpl unchanged; the module
     * calls it ioDispatcher.
     */
    private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

    public ComplianceRepositoryImpl_Factory(SessionModule module,
                                            javax.inject.Provider<ComplianceApi> complianceApiProvider,
                                            javax.inject.Provider<AppPreferences> cacheManagerProvider,
                                            javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.complianceApiProvider = complianceApiProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ComplianceRepository get() {
        // Providers are resolved in parameter order (api, preferences, dispatcher) on every call;
        // nothing is cached in this factory.
        return provideComplianceRepository(module, complianceApiProvider.get(), cacheManagerProvider.get(), dispatcherProvider.get());
    }

    public static ComplianceRepositoryImpl_Factory create(SessionModule module,
                                                          javax.inject.Provider<ComplianceApi> complianceApiProvider,
                                                          javax.inject.Provider<AppPreferences> cacheManagerProvider,
                                                          javax.inject.Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ComplianceRepositoryImpl_Factory(module, complianceApiProvider, cacheManagerProvider, dispatcherProvider);
    }

    /**
     * Static so that callers holding already-resolved values can build the repository without a
     * factory instance. The module's result goes through dagger.internal.Preconditions.e before it is returned.
     */
    public static ComplianceRepository provideComplianceRepository(SessionModule instance,
                                                                   ComplianceApi complianceApi, AppPreferences cacheManager,
                                                                   CoroutineDispatcher dispatcher) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException
        // instead of injecting null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideComplianceRepository(complianceApi, cacheManager, dispatcher));
    }
}
