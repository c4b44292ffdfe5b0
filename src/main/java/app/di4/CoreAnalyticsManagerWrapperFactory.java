/*
 * Dagger factory that feeds an AnalyticsManager and a CoroutineScope into
 * ApiModule.provideCoreAnalyticsManagerWrapper. The static provide method serves callers that
 * already hold both values, while get() resolves them itself.
 */
package app.di4;

import com.pridalor.core.analytics.CoreAnalyticsManagerWrapper;
import com.pridalor.tracking.AnalyticsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class CoreAnalyticsManagerWrapperFactory implements Factory<CoreAnalyticsManagerWrapper> {
  private final ApiModule module;

  private final Provider<AnalyticsManager> managerProvider;

  private final Provider<CoroutineScope> scopeProvider;

  public CoreAnalyticsManagerWrapperFactory(ApiModule module,
      Provider<AnalyticsManager> managerProvider, Provider<CoroutineScope> scopeProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.scopeProvider = scopeProvider;
  }

  public static CoreAnalyticsManagerWrapperFactory create(ApiModule module,
      Provider<AnalyticsManager> managerProvider, Provider<CoroutineScope> scopeProvider) {
    return new CoreAnalyticsManagerWrapperFactory(module, managerProvider, scopeProvider);
  }

  public static CoreAnalyticsManagerWrapper provideCoreAnalyticsManagerWrapper(
      ApiModule instance, AnalyticsManager analyticsManager, CoroutineScope s) {
    // Throws NullPointerException if the module returns null, keeping null out of the graph.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCoreAnalyticsManagerWrapper(analyticsManager, s));
  }

  @Override
  public CoreAnalyticsManagerWrapper get() {
    // Resolves the manager and then the scope on every call and caches nothing; since the module
    // method constructs a wrapper per call, each get() yields a new wrapper.
    return provideCoreAnalyticsManagerWrapper(module, managerProvider.get(), scopeProvider.get());
  }
}
