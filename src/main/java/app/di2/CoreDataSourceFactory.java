package app.di2;

import android.content.Context;

import app.core.AppFacade;
import app.prefs.AppPreferences;
import app.core.CoreParametersProvider;

import com.pridalor.core.cache.IRLDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Every get() builds a new AppGatewayImpl through CoreModule and reads all six providers each
 * time, so any caching has to happen outside this class.
 */
public final class CoreDataSourceFactory implements e30.e_2<AppFacade> {
  private final CoreModule module;

  private final j40.a_2<AppPreferences> cacheManagerProvider;

  private final j40.a_2<IRLDatabase> databaseProvider;

  private final j40.a_2<CoroutineDispatcher> dispatcherProvider;

  private final j40.a_2<kotlinx.coroutines.l0_2> applicationScopeProvider;

  private final j40.a_2<Context> contextProvider;

  private final j40.a_2<CoreParametersProvider> coreParametersProvider;

  public CoreDataSourceFactory(CoreModule module, j40.a_2<AppPreferences> cacheManagerProvider,
      j40.a_2<IRLDatabase> databaseProvider, j40.a_2<CoroutineDispatcher> dispatcherProvider,
      j40.a_2<kotlinx.coroutines.l0_2> applicationScopeProvider, j40.a_2<Context> contextProvider,
      j40.a_2<CoreParametersProvider> coreParametersProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.databaseProvider = databaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.coreParametersProvider = coreParametersProvider;
  }

  @Override
  public AppFacade get() {
    // Argument order must match CoreModule.provideCoreDataSource: preferences, database,
    // dispatcher, scope, context, parameters. All six types differ, so a swapped argument fails to
    // compile.
    return provideCoreDataSource(module, cacheManagerProvider.get(), databaseProvider.get(), dispatcherProvider.get(), applicationScopeProvider.get(), contextProvider.get(), coreParametersProvider.get());
  }

  public static CoreDataSourceFactory create(CoreModule module,
      j40.a_2<AppPreferences> cacheManagerProvider, j40.a_2<IRLDatabase> databaseProvider,
      j40.a_2<CoroutineDispatcher> dispatcherProvider,
      j40.a_2<kotlinx.coroutines.l0_2> applicationScopeProvider, j40.a_2<Context> contextProvider,
      j40.a_2<CoreParametersProvider> coreParametersProvider) {
    return new CoreDataSourceFactory(module, cacheManagerProvider, databaseProvider, dispatcherProvider, applicationScopeProvider, contextProvider, coreParametersProvider);
  }

  /**
   * Static, so callers that already hold the six values can skip creating a factory.
   */
  public static AppFacade provideCoreDataSource(CoreModule instance,
      AppPreferences cacheManager, IRLDatabase database, CoroutineDispatcher ioDispatcher,
      kotlinx.coroutines.l0_2 applicationScope, Context context,
      CoreParametersProvider coreParametersProvider) {
    return e30.g_2.e(instance.provideCoreDataSource(cacheManager, database, ioDispatcher, applicationScope, context, coreParametersProvider));
  }
}
