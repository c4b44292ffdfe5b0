package app.di4;

import api.ComplianceApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides ComplianceApi via ApiModule.provideComplianceApi.
 */
public final class GroupServiceFactory implements dagger.internal.Factory<ComplianceApi> {
    private final ApiModule module;
    private final Provider<Retrofit> stateProvider;

    public GroupServiceFactory(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static GroupServiceFactory create(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        return new GroupServiceFactory(serviceModule, stateProvider);
    }

    public static ComplianceApi proxyProvideComplianceApi(ApiModule serviceModule, Retrofit appState) {
        return Preconditions.checkNotNullFromProvides(serviceModule.provideComplianceApi(appState));
    }

    /**
     * Only Retrofit is fetched per call. The module reference never changes after construction, so
     * using another module means building a new factory.
     */
    @Override
    public ComplianceApi get() {
        return proxyProvideComplianceApi(this.module, this.stateProvider.get());
    }
}
