package app.di4;

import api.UserUpdateApi;
import app.core.CoreParametersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Each get() asks retrofitBuilderProvider and coreParametersProvider again, so their scoping decides
 * whether callers share those inputs. The module itself is used as is.
 */
public final class ServiceProvider implements Factory<UserUpdateApi> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<CoreParametersProvider> coreParametersProvider;

  public ServiceProvider(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<CoreParametersProvider> coreParametersProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.coreParametersProvider = coreParametersProvider;
  }

  @Override
  public UserUpdateApi get() {
    return provideService(module, retrofitBuilderProvider.get(), coreParametersProvider.get());
  }

  public static ServiceProvider create(ApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<CoreParametersProvider> coreParametersProvider) {
    return new ServiceProvider(module, retrofitBuilderProvider, coreParametersProvider);
  }

  /**
   * Static so the module call can be made without building a provider. The module's result goes
   * through Preconditions.e before it is returned.
   */
  public static UserUpdateApi provideService(ApiModule instance,
      Retrofit.Builder retrofitBuilder, CoreParametersProvider coreParametersProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarApi(retrofitBuilder, coreParametersProvider));
  }
}
