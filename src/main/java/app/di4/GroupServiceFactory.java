package app.di4;

import api.ComplianceApi;

import e30.Preconditions;
import h80.a0_2;
import j40.Provider;

/**
 * Provides ComplianceApi via ServiceModule.provideComplianceApi.
 */
public final class GroupServiceFactory implements e30.Factory<ComplianceApi> {
    private final ServiceModule module;
    private final Provider<a0_2> stateProvider;

    public GroupServiceFactory(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static GroupServiceFactory create(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        return new GroupServiceFactory(serviceModule, stateProvider);
    }

    public static ComplianceApi proxyProvideComplianceApi(ServiceModule serviceModule, a0_2 appState) {
        return Preconditions.e(serviceModule.provideComplianceApi(appState));
    }

    /**
     * Only a0_2 is fetched per call. The module reference never changes after construction, so
     * using another module means building a new factory.
     */
    @Override
    public ComplianceApi get() {
        return proxyProvideComplianceApi(this.module, this.stateProvider.get());
    }
}
