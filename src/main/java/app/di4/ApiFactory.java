/*
 * Dagger factory that builds a HealthCheckApi by handing the Retrofit instance from its provider
 * to ApiModule.provideHealthApi.
 */
package app.di4;

import api.HealthCheckApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiFactory implements Factory<HealthCheckApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiFactory(ApiModule apiModule, Provider<Retrofit> provider) {
        this.module = apiModule;
        this.retrofitProvider = provider;
    }

    public static ApiFactory create(ApiModule apiModule, Provider<Retrofit> provider) {
        return new ApiFactory(apiModule, provider);
    }

    public static HealthCheckApi provideApi(ApiModule apiModule, Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so injection fails at this point instead of handing null to the dependent class.
        return Preconditions.checkNotNullFromProvides(apiModule.provideHealthApi(retrofit));
    }

    @Override // javax.inject.Provider
    public HealthCheckApi get() {
        // The Retrofit provider is queried on every call and nothing is cached here.
        return provideApi(this.module, this.retrofitProvider.get());
    }
}
