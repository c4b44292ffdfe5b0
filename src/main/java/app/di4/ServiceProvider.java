package app.di4;

import api.UserUpdateApi;
import app.core.CoreParametersProvider;
import e30.e_2;
import e30.g_2;
import h80.a0_2;
import j40.a_2;

/**
 * Each get() asks secondProvider and thirdProvider again, so their scoping decides whether callers
 * share those inputs. firstProvider is the module itself and is used as is.
 */
public final class ServiceProvider implements e_2<UserUpdateApi> {
  private final ServiceModule firstProvider;

  private final a_2<a0_2.b_2> secondProvider;

  private final a_2<CoreParametersProvider> thirdProvider;

  public ServiceProvider(ServiceModule firstProvider,
      a_2<a0_2.b_2> secondProvider,
      a_2<CoreParametersProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public UserUpdateApi get() {
    return provideService(firstProvider, secondProvider.get(), thirdProvider.get());
  }

  public static ServiceProvider create(ServiceModule firstProvider,
      a_2<a0_2.b_2> secondProvider,
      a_2<CoreParametersProvider> thirdProvider) {
    return new ServiceProvider(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Static so the module call can be made without building a provider. The module's result goes
   * through g_2.e before it is returned.
   */
  public static UserUpdateApi provideService(ServiceModule instance,
      a0_2.b_2 secondProvider, CoreParametersProvider thirdProvider) {
    return g_2.e(instance.provideUsersApiV3(secondProvider, thirdProvider));
  }
}
