/*
 * Dagger Factory that builds a new AnalyticsManager on each get call from the current values of an
 * AnalyticsApi provider and a TrackingConfig provider. create wraps the providers, and newInstance
 * builds directly from values already resolved.
 */
package tracking;

import api.AnalyticsApi;

import com.pridalor.tracking.AnalyticsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsManagerFactory implements Factory<AnalyticsManager> {
  private final Provider<AnalyticsApi> dependencies;

  private final Provider<TrackingConfig> configProvider;

  public AnalyticsManagerFactory(Provider<AnalyticsApi> dependencies,
      Provider<TrackingConfig> configProvider) {
    this.dependencies = dependencies;
    this.configProvider = configProvider;
  }

  public static AnalyticsManagerFactory create(Provider<AnalyticsApi> dependencies,
      Provider<TrackingConfig> configProvider) {
    return new AnalyticsManagerFactory(dependencies, configProvider);
  }

  public static AnalyticsManager newInstance(AnalyticsApi dependencies, TrackingConfig configProvider) {
    return new AnalyticsManager(dependencies, configProvider);
  }

  @Override
  public AnalyticsManager get() {
    // Both providers are queried on every call, and nothing is cached, so each get returns a
    // separate manager.
    return newInstance(dependencies.get(), configProvider.get());
  }
}
