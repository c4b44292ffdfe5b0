package app.di4;

import api.ExploreApi;

import app.core.CoreParametersProvider;

import e30.Preconditions;
import h80.a0_2;
import j40.Provider;

/**
 * Provides ExploreApi from ServiceModule.provideExploreApi, which needs both an a0_2.b_2 and a
 * CoreParametersProvider.
 */
public final class NotificationServiceFactory implements e30.Factory<ExploreApi> {
    private final ServiceModule module;
    private final Provider<CoreParametersProvider> parametersProvider;
    private final Provider<a0_2.b_2> stateBuilderProvider;

    /**
     * The constructor takes the state builder first and the parameters second, which differs from
     * the field declaration order. create takes the same order.
     */
    public NotificationServiceFactory(ServiceModule serviceModule, Provider<a0_2.b_2> stateBuilderProvider, Provider<CoreParametersProvider> parametersProvider) {
        this.module = serviceModule;
        this.stateBuilderProvider = stateBuilderProvider;
        this.parametersProvider = parametersProvider;
    }

    public static NotificationServiceFactory create(ServiceModule serviceModule, Provider<a0_2.b_2> stateBuilderProvider, Provider<CoreParametersProvider> parametersProvider) {
        return new NotificationServiceFactory(serviceModule, stateBuilderProvider, parametersProvider);
    }

    public static ExploreApi proxyProvideExploreApi(ServiceModule serviceModule, a0_2.b_2 appStateBuilder, CoreParametersProvider coreParametersProvider) {
        return Preconditions.e(serviceModule.provideExploreApi(appStateBuilder, coreParametersProvider));
    }

    /**
     * Java evaluates arguments left to right, so on every call the state builder is fetched before
     * the parameters.
     */
    @Override
    public ExploreApi get() {
        return proxyProvideExploreApi(this.module, this.stateBuilderProvider.get(), this.parametersProvider.get());
    }
}
