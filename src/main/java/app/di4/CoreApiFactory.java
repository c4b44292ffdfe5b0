/*
 * Dagger factory that builds the UserApi from a Retrofit.Builder and the core parameters, instead
 * of from a finished Retrofit as the other API factories do.
 */
package app.di4;

import api.UserApi;
import app.core.CoreParametersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CoreApiFactory implements Factory<UserApi> {
    /**
     * Holds the provider for CoreParametersProvider, which is passed to ApiModule.provideUserApi
     * together with the builder.
     */
    private final Provider<CoreParametersProvider> coreParamsProvider;
    private final ApiModule module;
    /**
     * The builder, not a built Retrofit, is taken so the module can still change it before
     * building the UserApi.
     */
    private final Provider<Retrofit.Builder> retrofitBuilderProvider;

    public CoreApiFactory(ApiModule apiModule, Provider<Retrofit.Builder> provider, Provider<CoreParametersProvider> provider2) {
        this.module = apiModule;
        this.retrofitBuilderProvider = provider;
        this.coreParamsProvider = provider2;
    }

    public static CoreApiFactory create(ApiModule apiModule, Provider<Retrofit.Builder> provider, Provider<CoreParametersProvider> provider2) {
        return new CoreApiFactory(apiModule, provider, provider2);
    }

    public static UserApi provideCoreApi(ApiModule apiModule, Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
        // checkNotNullFromProvides throws a NullPointerException if provideUserApi returns null.
        return Preconditions.checkNotNullFromProvides(apiModule.provideUserApi(retrofitBuilder, coreParametersProvider));
    }

    @Override // javax.inject.Provider
    public UserApi get() {
        // Both providers are queried on every call, in builder-then-parameters order, matching the
        // module method's signature.
        return provideCoreApi(this.module, this.retrofitBuilderProvider.get(), this.coreParamsProvider.get());
    }
}
