package app.di2;

import app.provided.AppService;

/**
 * Only the static helper; the module is passed on each call and no instance state is kept.
 */
public final class AppServiceFactory implements e30.e_2<AppService> {
  public static AppService provideAppService(AndroidModule instance) {
    return e30.g_2.e(instance.provideAppService());
  }
}
