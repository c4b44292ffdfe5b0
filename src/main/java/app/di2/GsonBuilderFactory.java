/*
 * Dagger Factory for the GsonBuilder: each get() pulls the JSON error reporter from its provider
 * and calls CoreModule.provideGsonBuilder, rejecting a null result. The module creates a new
 * builder each time, so registrations that CoreModule.provideGson makes later affect only the
 * builder from that one get() call.
 */
package app.di2;

import app.telemetry.JsonErrorReporter;

public final class GsonBuilderFactory implements dagger.internal.Factory<com.google.gson.GsonBuilder> {
  private final CoreModule module;

  private final javax.inject.Provider<JsonErrorReporter> networkEventTrackerProvider;

  public GsonBuilderFactory(CoreModule module,
      javax.inject.Provider<JsonErrorReporter> networkEventTrackerProvider) {
    this.module = module;
    this.networkEventTrackerProvider = networkEventTrackerProvider;
  }

  @Override
  public com.google.gson.GsonBuilder get() {
    return provideGsonBuilder(module, networkEventTrackerProvider.get());
  }

  public static GsonBuilderFactory create(CoreModule module,
      javax.inject.Provider<JsonErrorReporter> networkEventTrackerProvider) {
    return new GsonBuilderFactory(module, networkEventTrackerProvider);
  }

  public static com.google.gson.GsonBuilder provideGsonBuilder(CoreModule instance,
      JsonErrorReporter networkEventTracker) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGsonBuilder(networkEventTracker));
  }
}
