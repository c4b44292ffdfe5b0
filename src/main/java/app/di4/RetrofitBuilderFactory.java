/*
 * Dagger factory that turns the provided OkHttpClient.Builder and core parameters into a
 * Retrofit.Builder through NetworkModule.createRetrofitBuilder.
 */
package app.di4;

import app.core.CoreParametersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final Provider<CoreParametersProvider> coreParamsProvider;
    /**
     * The module instance is held directly because NetworkModule carries state, the app name and
     * version, unlike the object-style modules.
     */
    private final NetworkModule networkModule;
    private final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    public RetrofitBuilderFactory(NetworkModule networkModule, Provider<OkHttpClient.Builder> provider, Provider<CoreParametersProvider> provider2) {
        this.networkModule = networkModule;
        this.okHttpBuilderProvider = provider;
        this.coreParamsProvider = provider2;
    }

    public static RetrofitBuilderFactory create(NetworkModule networkModule, Provider<OkHttpClient.Builder> provider, Provider<CoreParametersProvider> provider2) {
        return new RetrofitBuilderFactory(networkModule, provider, provider2);
    }

    public static Retrofit.Builder provideRetrofitBuilder(NetworkModule networkModule, OkHttpClient.Builder okHttpClientBuilder, CoreParametersProvider coreParametersProvider) {
        // checkNotNullFromProvides throws a NullPointerException if createRetrofitBuilder returns
        // null.
        return Preconditions.checkNotNullFromProvides(networkModule.createRetrofitBuilder(okHttpClientBuilder, coreParametersProvider));
    }

    @Override // javax.inject.Provider
    public Retrofit.Builder get() {
        // Each call takes an OkHttpClient.Builder from its provider and builds a new OkHttpClient
        // inside createRetrofitBuilder, so every Retrofit.Builder served here has its own client
        // unless the providers are scoped.
        return provideRetrofitBuilder(this.networkModule, this.okHttpBuilderProvider.get(), this.coreParamsProvider.get());
    }
}
