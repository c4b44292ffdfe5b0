package app.di4;

import api.AppEventApi;

import e30.Preconditions;
import h80.a0_2;
import j40.Provider;

/**
 * Provides AppEventApi. Unlike the factories here that take a0_2, it takes an a0_2.b_2 from its
 * provider.
 */
public final class ContactServiceFactory implements e30.Factory<AppEventApi> {
    private final ServiceModule module;
    private final Provider<a0_2.b_2> stateBuilderProvider;

    public ContactServiceFactory(ServiceModule serviceModule, Provider<a0_2.b_2> stateBuilderProvider) {
        this.module = serviceModule;
        this.stateBuilderProvider = stateBuilderProvider;
    }

    public static ContactServiceFactory create(ServiceModule serviceModule, Provider<a0_2.b_2> stateBuilderProvider) {
        return new ContactServiceFactory(serviceModule, stateBuilderProvider);
    }

    public static AppEventApi proxyProvideAppEventApi(ServiceModule serviceModule, a0_2.b_2 appStateBuilder) {
        return Preconditions.e(serviceModule.provideAppEventApi(appStateBuilder));
    }

    /**
     * stateBuilderProvider is read on every call, while the module stays the one passed at
     * construction.
     */
    @Override
    public AppEventApi get() {
        return proxyProvideAppEventApi(this.module, this.stateBuilderProvider.get());
    }
}
