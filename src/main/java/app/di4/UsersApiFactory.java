/*
 * Dagger factory that combines a Retrofit.Builder and a CoreParametersProvider from the graph
 * through ApiModule.provideUsersApi, producing a UserProfileApi bound to the configured base plus
 * /2.0/users/.
 */
package app.di4;

import api.UserProfileApi;
import app.core.CoreParametersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory for UserProfileApi. Every get() resolves both providers and has the module build a new
 * Retrofit from the builder, so nothing is reused between calls.
 */
public final class UsersApiFactory implements Factory<UserProfileApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<CoreParametersProvider> paramsProvider;

  public UsersApiFactory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<CoreParametersProvider> paramsProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.paramsProvider = paramsProvider;
  }

  public static UsersApiFactory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<CoreParametersProvider> paramsProvider) {
    return new UsersApiFactory(module, retrofitBuilderProvider, paramsProvider);
  }

  public static UserProfileApi provideUsersApi(ApiModule instance, Retrofit.Builder retrofitBuilder,
      CoreParametersProvider coreParametersProvider) {
    // Throws NullPointerException if the module returns null, so consumers never receive a null
    // service.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUsersApi(retrofitBuilder, coreParametersProvider));
  }

  @Override
  public UserProfileApi get() {
    // The builder is resolved before the parameters, and if either provider throws, no Retrofit is
    // built.
    return provideUsersApi(module, retrofitBuilderProvider.get(), paramsProvider.get());
  }
}
