/*
 * Dagger factory that combines a Retrofit.Builder and a CoreParametersProvider through
 * ApiModule.provideUsersApiV3, yielding a FriendsService whose endpoints resolve under the
 * configured base plus /v3/users/.
 */
package app.di4;

import app.core.CoreParametersProvider;
import api.FriendsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory for FriendsService. Every get() resolves both providers, and the module builds a new
 * Retrofit from the builder with the v3 users path.
 */
public final class UsersApiV3Factory implements Factory<FriendsService> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<CoreParametersProvider> paramsProvider;

  public UsersApiV3Factory(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<CoreParametersProvider> paramsProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.paramsProvider = paramsProvider;
  }

  public static UsersApiV3Factory create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<CoreParametersProvider> paramsProvider) {
    return new UsersApiV3Factory(module, retrofitBuilderProvider, paramsProvider);
  }

  public static FriendsService provideUsersApiV3(ApiModule instance,
      Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
    // A null from the module throws NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(
        instance.provideUsersApiV3(retrofitBuilder, coreParametersProvider));
  }

  @Override
  public FriendsService get() {
    // Resolves the builder and then the parameters on each call; an exception from either provider
    // stops the call before the module is reached.
    return provideUsersApiV3(module, retrofitBuilderProvider.get(), paramsProvider.get());
  }
}
