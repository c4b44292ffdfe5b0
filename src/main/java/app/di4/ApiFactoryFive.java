/*
 * Dagger factory that yields a ReportsApi by passing the Retrofit from its provider to
 * ApiModule.provideReportApi.
 */
package app.di4;

import api.ReportsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiFactoryFive implements Factory<ReportsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiFactoryFive(ApiModule apiModule, Provider<Retrofit> provider) {
        this.module = apiModule;
        this.retrofitProvider = provider;
    }

    public static ApiFactoryFive create(ApiModule apiModule, Provider<Retrofit> provider) {
        return new ApiFactoryFive(apiModule, provider);
    }

    public static ReportsApi provideApi(ApiModule apiModule, Retrofit retrofit) {
        // A null from provideReportApi is turned into a NullPointerException here, so a ReportsApi
        // handed out by this factory is never null.
        return Preconditions.checkNotNullFromProvides(apiModule.provideReportApi(retrofit));
    }

    @Override // javax.inject.Provider
    public ReportsApi get() {
        // Every call resolves the Retrofit provider again and then runs the static provider
        // method; no instance is kept.
        return provideApi(this.module, this.retrofitProvider.get());
    }
}
