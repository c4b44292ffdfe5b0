package app.di2;

import app.provided.AppService;

/**
 * The static helper takes the module on each call; get() uses the module held by this instance.
 */
public final class AppServiceFactory implements dagger.internal.Factory<AppService> {
  private final AndroidModule module;

  public AppServiceFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public AppService get() {
    return provideAppService(module);
  }

  public static AppService provideAppService(AndroidModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppService());
  }
}
