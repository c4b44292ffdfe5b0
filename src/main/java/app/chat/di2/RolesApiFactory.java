/*
 * Dagger factory that turns a Retrofit provider into a UserRolesApi through
 * NetworkModule.provideRolesApi; static provideInstance takes a ready Retrofit instead of a
 * provider.
 */
package app.chat.di2;

import app.chat.data.UserRolesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Each get() asks the module again; no UserRolesApi is kept in this class.
 */
public final class RolesApiFactory implements Factory<UserRolesApi> {
    private final NetworkModule networkModule;
    private final Provider<Retrofit> retrofit;

    public RolesApiFactory(NetworkModule networkModule, Provider<Retrofit> retrofit) {
        this.networkModule = networkModule;
        this.retrofit = retrofit;
    }

    @Override
    public UserRolesApi get() {
        // The Retrofit provider is resolved on every call, not once at construction.
        return provideInstance(this.networkModule, this.retrofit.get());
    }

    public static RolesApiFactory create(NetworkModule networkModule, Provider<Retrofit> retrofit) {
        return new RolesApiFactory(networkModule, retrofit);
    }

    public static UserRolesApi provideInstance(NetworkModule networkModule, Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(networkModule.provideRolesApi(retrofit));
    }
}
