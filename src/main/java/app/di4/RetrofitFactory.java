/*
 * Dagger factory that turns a Retrofit.Builder from the graph into a Retrofit through
 * NetworkModule.buildRetrofit, giving a Retrofit binding that consumers receive already built.
 */
package app.di4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public RetrofitFactory(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  public static RetrofitFactory create(NetworkModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new RetrofitFactory(module, retrofitBuilderProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule instance,
      Retrofit.Builder retrofitBuilder) {
    // A null Retrofit from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.buildRetrofit(retrofitBuilder));
  }

  @Override
  public Retrofit get() {
    // Resolves the builder on every call without caching, so each get() asks the module to build
    // again.
    return provideRetrofit(module, retrofitBuilderProvider.get());
  }
}
