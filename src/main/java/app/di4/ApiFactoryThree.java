/*
 * Dagger factory that yields a PollsApi by passing the provided Retrofit to
 * ApiModule.providePollsApi.
 */
package app.di4;

import api.PollsApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiFactoryThree implements Factory<PollsApi> {
    private final ApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiFactoryThree(ApiModule apiModule, Provider<Retrofit> provider) {
        this.module = apiModule;
        this.retrofitProvider = provider;
    }

    public static ApiFactoryThree create(ApiModule apiModule, Provider<Retrofit> provider) {
        return new ApiFactoryThree(apiModule, provider);
    }

    public static PollsApi provideApi(ApiModule apiModule, Retrofit retrofit) {
        // checkNotNullFromProvides throws a NullPointerException when providePollsApi returns null
        // instead of passing null to consumers.
        return Preconditions.checkNotNullFromProvides(apiModule.providePollsApi(retrofit));
    }

    @Override // javax.inject.Provider
    public PollsApi get() {
        // Nothing is cached; each call takes a Retrofit from the provider and asks the module
        // again.
        return provideApi(this.module, this.retrofitProvider.get());
    }
}
