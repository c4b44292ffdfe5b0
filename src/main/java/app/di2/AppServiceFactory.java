package app.di2;

import app.provided.AppService;

/**
 * Only the static helper; the module is passed on each call and no instance state is kept.
 */
public final class AppServiceFactory implements dagger.internal.Factory<AppService> {
  public static AppService provideAppService(AndroidModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppService());
  }
}
