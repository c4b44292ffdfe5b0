/*
 * Dagger factory that produces the ContactsApi. A Retrofit from stateProvider goes, with the
 * module held since construction, into the static proxy. Code that already holds both arguments
 * can also call that proxy directly.
 */
package app.di4;

import api.ContactsApi;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Provides ContactsApi via ApiModule.provideContactsApi.
 */
public final class InviteServiceFactory implements dagger.internal.Factory<ContactsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> stateProvider;

    public InviteServiceFactory(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        this.module = serviceModule;
        this.stateProvider = stateProvider;
    }

    public static InviteServiceFactory create(ApiModule serviceModule, Provider<Retrofit> stateProvider) {
        return new InviteServiceFactory(serviceModule, stateProvider);
    }

    public static ContactsApi proxyProvideContactsApi(ApiModule serviceModule, Retrofit appState) {
        // provideContactsApi must return non-null; a null result throws a NullPointerException
        // instead of being injected.
        return Preconditions.checkNotNullFromProvides(serviceModule.provideContactsApi(appState));
    }

    /**
     * Retrofit comes fresh from stateProvider on each call, while the module is the one fixed at
     * construction.
     */
    @Override
    public ContactsApi get() {
        return proxyProvideContactsApi(this.module, this.stateProvider.get());
    }
}
