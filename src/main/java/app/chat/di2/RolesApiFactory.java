package app.chat.di2;

import app.chat.data.RolesApi;

import dagger.internal.Factory;
import di.ProvisionChecks;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Each get() asks the module again; no RolesApi is kept in this class.
 */
public final class RolesApiFactory implements Factory<RolesApi> {
    private final NetworkModule networkModule;
    private final Provider<Retrofit> retrofit;

    public RolesApiFactory(NetworkModule networkModule, Provider<Retrofit> retrofit) {
        this.networkModule = networkModule;
        this.retrofit = retrofit;
    }

    @Override
    public RolesApi get() {
        return provideInstance(this.networkModule, this.retrofit.get());
    }

    public static RolesApiFactory create(NetworkModule networkModule, Provider<Retrofit> retrofit) {
        return new RolesApiFactory(networkModule, retrofit);
    }

    public static RolesApi provideInstance(NetworkModule networkModule, Retrofit retrofit) {
        // Second null guard on top of the module's own check, so a null API never leaves the
        // factory.
        return ProvisionChecks.requireNonNull(networkModule.provideRolesApi(retrofit));
    }
}
