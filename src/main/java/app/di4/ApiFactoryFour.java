/*
 * Dagger factory that yields a PromptsApi by passing the provided Retrofit to
 * ApiModule.providePromptsApi.
 */
package app.di4;

import api.PromptsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiFactoryFour implements Factory<PromptsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiFactoryFour(ApiModule apiModule, Provider<Retrofit> provider) {
        this.module = apiModule;
        this.retrofitProvider = provider;
    }

    public static ApiFactoryFour create(ApiModule apiModule, Provider<Retrofit> provider) {
        return new ApiFactoryFour(apiModule, provider);
    }

    public static PromptsApi provideApi(ApiModule apiModule, Retrofit retrofit) {
        // The static form lets generated components call the module directly; the null check
        // throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(apiModule.providePromptsApi(retrofit));
    }

    @Override // javax.inject.Provider
    public PromptsApi get() {
        // Retrofit is fetched from its provider at call time, so scoping, if any, is decided by
        // that provider and not here.
        return provideApi(this.module, this.retrofitProvider.get());
    }
}
