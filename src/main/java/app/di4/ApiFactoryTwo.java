/*
 * Dagger factory that yields an InvitesApi by passing the provided Retrofit to
 * ApiModule.provideInviteApi.
 */
package app.di4;

import api.InvitesApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiFactoryTwo implements Factory<InvitesApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiFactoryTwo(ApiModule apiModule, Provider<Retrofit> provider) {
        this.module = apiModule;
        this.retrofitProvider = provider;
    }

    public static ApiFactoryTwo create(ApiModule apiModule, Provider<Retrofit> provider) {
        return new ApiFactoryTwo(apiModule, provider);
    }

    public static InvitesApi provideApi(ApiModule apiModule, Retrofit retrofit) {
        // The module's result passes through checkNotNullFromProvides, which throws a
        // NullPointerException if provideInviteApi returned null.
        return Preconditions.checkNotNullFromProvides(apiModule.provideInviteApi(retrofit));
    }

    @Override // javax.inject.Provider
    public InvitesApi get() {
        // The provider is consulted on each call, so this factory holds no service instance of its
        // own.
        return provideApi(this.module, this.retrofitProvider.get());
    }
}
