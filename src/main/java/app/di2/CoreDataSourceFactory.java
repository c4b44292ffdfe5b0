/*
 * Adapts CoreModule.provideCoreDataSource to a Dagger Factory for AppFacade. The constructor only
 * stores the module and six providers. Each get() resolves every provider once, in the module
 * method's parameter order, and hands the values to the static provideCoreDataSource, which calls
 * the module and rejects a null result. Because the module builds a new AppGatewayImpl on each
 * call, every get() yields a distinct facade.
 */
package app.di2;

import android.content.Context;

import app.core.AppFacade;
import app.prefs.AppPreferences;
import app.core.CoreParametersProvider;

import com.pridalor.core.cache.IRLDatabase;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoreDataSourceFactory implements dagger.internal.Factory<AppFacade> {
  private final CoreModule module;

  /**
   * Supplies the AppPreferences that becomes the module's cacheManager argument.
   */
  private final javax.inject.Provider<AppPreferences> cacheManagerProvider;

  private final javax.inject.Provider<IRLDatabase> databaseProvider;

  private final javax.inject.Provider<CoroutineDispatcher> dispatcherProvider;

  private final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> applicationScopeProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<CoreParametersProvider> coreParametersProvider;

  public CoreDataSourceFactory(CoreModule module, javax.inject.Provider<AppPreferences> cacheManagerProvider,
      javax.inject.Provider<IRLDatabase> databaseProvider, javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineScope> applicationScopeProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoreParametersProvider> coreParametersProvider) {
    this.module = module;
    this.cacheManagerProvider = cacheManagerProvider;
    this.databaseProvider = databaseProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.coreParametersProvider = coreParametersProvider;
  }

  /**
   * Providers are called here, not at construction, so dependencies are resolved again on every
   * request.
   */
  @Override
  public AppFacade get() {
    return provideCoreDataSource(module, cacheManagerProvider.get(), databaseProvider.get(), dispatcherProvider.get(), applicationScopeProvider.get(), contextProvider.get(), coreParametersProvider.get());
  }

  /**
   * Static alternative to the constructor, taking its arguments in the same order.
   */
  public static CoreDataSourceFactory create(CoreModule module,
      javax.inject.Provider<AppPreferences> cacheManagerProvider, javax.inject.Provider<IRLDatabase> databaseProvider,
      javax.inject.Provider<CoroutineDispatcher> dispatcherProvider,
      javax.inject.Provider<kotlinx.coroutines.CoroutineScope> applicationScopeProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<CoreParametersProvider> coreParametersProvider) {
    return new CoreDataSourceFactory(module, cacheManagerProvider, databaseProvider, dispatcherProvider, applicationScopeProvider, contextProvider, coreParametersProvider);
  }

  /**
   * Usable without a factory instance. checkNotNullFromProvides throws NullPointerException if the
   * module returns null.
   */
  public static AppFacade provideCoreDataSource(CoreModule instance,
      AppPreferences cacheManager, IRLDatabase database, CoroutineDispatcher ioDispatcher,
      kotlinx.coroutines.CoroutineScope applicationScope, Context context,
      CoreParametersProvider coreParametersProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCoreDataSource(cacheManager, database, ioDispatcher, applicationScope, context, coreParametersProvider));
  }
}
