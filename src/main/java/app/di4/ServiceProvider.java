package app.di4;

import api.UserUpdateApi;
import app.core.CoreParametersProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Each get() asks secondProvider and thirdProvider again, so their scoping decides whether callers
 * share those inputs. firstProvider is the module itself and is used as is.
 */
public final class ServiceProvider implements Factory<UserUpdateApi> {
  private final ApiModule firstProvider;

  private final Provider<Retrofit.Builder> secondProvider;

  private final Provider<CoreParametersProvider> thirdProvider;

  public ServiceProvider(ApiModule firstProvider,
      Provider<Retrofit.Builder> secondProvider,
      Provider<CoreParametersProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public UserUpdateApi get() {
    return provideService(firstProvider, secondProvider.get(), thirdProvider.get());
  }

  public static ServiceProvider create(ApiModule firstProvider,
      Provider<Retrofit.Builder> secondProvider,
      Provider<CoreParametersProvider> thirdProvider) {
    return new ServiceProvider(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so the module call can be made without building a provider. The module's result goes
   * through Preconditions.e before it is returned.
   */
  public static UserUpdateApi provideService(ApiModule instance,
      Retrofit.Builder secondProvider, CoreParametersProvider thirdProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCalendarApi(secondProvider, thirdProvider));
  }
}
