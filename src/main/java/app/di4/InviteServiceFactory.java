package app.di4;

import api.ContactsApi;

import e30.Preconditions;
import h80.a0_2;
import j40.Provider;

/**
 * Provides ContactsApi via ServiceModule.provideContactsApi.
 */
public final class InviteServiceFactory implements e30.Factory<ContactsApi> {
    private final ServiceModule module;
    private final Provider<a0_2> stateProvider;

    public InviteServiceFactory(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static InviteServiceFactory create(ServiceModule serviceModule, Provider<a0_2> stateProvider) {
        return new InviteServiceFactory(serviceModule, stateProvider);
    }

    public static ContactsApi proxyProvideContactsApi(ServiceModule serviceModule, a0_2 appState) {
        return Preconditions.e(serviceModule.provideContactsApi(appState));
    }

    /**
     * a0_2 comes fresh from stateProvider on each call, while the module is the one fixed at
     * construction.
     */
    @Override
    public ContactsApi get() {
        return proxyProvideContactsApi(this.module, this.stateProvider.get());
    }
}
