package app.di4;

import api.GroupsApi;

import e30.Preconditions;
import h80.a0_2;
import j40.Provider;

/**
 * Provides GroupsApi through ServiceModule.provideGroupApi.
 */
public final class UserServiceFactory implements e30.Factory<GroupsApi> {
    private final ServiceModule module;
    private final Provider<a0_2> stateProvider;

    public UserServiceFactory(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static UserServiceFactory create(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        return new UserServiceFactory(serviceModule, stateProvider);
    }

    public static GroupsApi proxyProvideGroupApi(ServiceModule serviceModule, a0_2 appState) {
        return Preconditions.e(serviceModule.provideGroupApi(appState));
    }

    /**
     * a0_2 is fetched from stateProvider on every call, while the module stays the instance given
     * at construction.
     */
    @Override
    public GroupsApi get() {
        return proxyProvideGroupApi(this.module, this.stateProvider.get());
    }
}
