package app.di2;

import api.ComplianceApi;
import app.prefs.AppPreferences;
import co.pridalor.android.features.compliance.repository.ComplianceRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds providers instead of resolved values, so the API, preferences and dispatcher are looked up
 * again on every get().
 */
public final class ComplianceRepositoryImpl_Factory implements e30.e_2<ComplianceRepository> {
    private final SessionModule module;

    private final j40.a_2<ComplianceApi> complianceApiProvider;

    private final j40.a_2<AppPreferences> cacheManagerProvider;

    /**
     * Feeds the ioDispatcher parameter of SessionModule.provideComplianceRepository.
     */
    private final j40.a_2<CoroutineDispatcher> dispatcherProvider;

    public ComplianceRepositoryImpl_Factory(SessionModule module,
                                            j40.a_2<ComplianceApi> complianceApiProvider,
                                            j40.a_2<AppPreferences> cacheManagerProvider,
                                            j40.a_2<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.complianceApiProvider = complianceApiProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public ComplianceRepository get() {
        // Nothing is cached in this factory. Each get() reads all three providers and ends in a
        // new ComplianceRepositoryImpl.
        return provideComplianceRepository(module, complianceApiProvider.get(), cacheManagerProvider.get(), dispatcherProvider.get());
    }

    public static ComplianceRepositoryImpl_Factory create(SessionModule module,
                                                          j40.a_2<ComplianceApi> complianceApiProvider,
                                                          j40.a_2<AppPreferences> cacheManagerProvider,
                                                          j40.a_2<CoroutineDispatcher> dispatcherProvider) {
        return new ComplianceRepositoryImpl_Factory(module, complianceApiProvider, cacheManagerProvider, dispatcherProvider);
    }

    /**
     * Static so that callers holding already-resolved values can build the repository without a
     * factory instance. The module's result goes through e30.g_2.e before it is returned.
     */
    public static ComplianceRepository provideComplianceRepository(SessionModule instance,
                                                                   ComplianceApi complianceApi, AppPreferences cacheManager,
                                                                   CoroutineDispatcher dispatcher) {
        return e30.g_2.e(instance.provideComplianceRepository(complianceApi, cacheManager, dispatcher));
    }
}
