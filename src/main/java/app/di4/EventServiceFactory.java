package app.di4;

import api.BlockedIsoCodesApi;

import e30.Preconditions;
import h80.a0_2;
import j40.Provider;

/**
 * Provides BlockedIsoCodesApi, taking the value from ServiceModule.provideAuthApi. That method's
 * return type must therefore stay assignable to BlockedIsoCodesApi.
 */
public final class EventServiceFactory implements e30.Factory<BlockedIsoCodesApi> {
    private final ServiceModule module;
    private final Provider<a0_2> stateProvider;

    public EventServiceFactory(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static EventServiceFactory create(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        return new EventServiceFactory(serviceModule, stateProvider);
    }

    public static BlockedIsoCodesApi proxyProvideAuthApi(ServiceModule serviceModule, a0_2 appState) {
        return Preconditions.e(serviceModule.provideAuthApi(appState));
    }

    /**
     * a0_2 is fetched on every call, while the module is fixed.
     */
    @Override
    public BlockedIsoCodesApi get() {
        return proxyProvideAuthApi(this.module, this.stateProvider.get());
    }
}
