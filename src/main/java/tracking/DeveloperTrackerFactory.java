/*
 * Dagger Factory whose get resolves an AnalyticsApi and a TrackingConfig from their providers and
 * passes them to a new DeveloperTrackerImpl. create only stores the providers, and newInstance
 * accepts values already resolved.
 */
package tracking;

import api.AnalyticsApi;

import com.pridalor.tracking.DeveloperTrackerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeveloperTrackerFactory implements Factory<DeveloperTrackerImpl> {
  private final Provider<AnalyticsApi> dependencies;

  private final Provider<TrackingConfig> configProvider;

  public DeveloperTrackerFactory(Provider<AnalyticsApi> dependencies,
      Provider<TrackingConfig> configProvider) {
    this.dependencies = dependencies;
    this.configProvider = configProvider;
  }

  public static DeveloperTrackerFactory create(Provider<AnalyticsApi> dependencies,
      Provider<TrackingConfig> configProvider) {
    return new DeveloperTrackerFactory(dependencies, configProvider);
  }

  public static DeveloperTrackerImpl newInstance(AnalyticsApi dependencies,
      TrackingConfig configProvider) {
    return new DeveloperTrackerImpl(dependencies, configProvider);
  }

  @Override
  public DeveloperTrackerImpl get() {
    // Nothing is cached here, so every get call asks both providers again and builds another
    // tracker.
    return newInstance(dependencies.get(), configProvider.get());
  }
}
