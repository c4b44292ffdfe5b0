/*
 * Links the Retrofit.Builder and Gson bindings to NetworkModule.addGsonConverter for consumers
 * that need a Gson-aware builder; the static method lets generated code call the module without
 * constructing a factory.
 */
package app.di4;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory that passes a Retrofit.Builder from another binding, plus the Gson,
 * through the module's addGsonConverter. The result is returned as a Retrofit.Builder.
 */
public final class ConfiguredRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<Gson> gsonProvider;

  public ConfiguredRetrofitBuilderFactory(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static ConfiguredRetrofitBuilderFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<Gson> gsonProvider) {
    return new ConfiguredRetrofitBuilderFactory(module, retrofitBuilderProvider, gsonProvider);
  }

  public static Retrofit.Builder provideConfiguredRetrofitBuilder(
      NetworkModule instance, Retrofit.Builder retrofitBuilder, Gson gson) {
    // checkNotNullFromProvides throws NullPointerException if addGsonConverter returns null, so
    // consumers never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.addGsonConverter(retrofitBuilder, gson));
  }

  @Override
  public Retrofit.Builder get() {
    // Resolves the builder before the Gson on every call, with no caching; if either provider
    // throws, the module is never reached.
    return provideConfiguredRetrofitBuilder(module, retrofitBuilderProvider.get(), gsonProvider.get());
  }
}
