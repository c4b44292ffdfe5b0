package app.di2;

import app.telemetry.JsonErrorReporter;

/**
 * Each get() runs provideGsonBuilder again, so every caller gets its own builder with the full
 * adapter set and the reporter current at that call.
 */
public final class GsonBuilderFactory implements e30.e_2<ks.e_2> {
  private final CoreModule module;

  private final j40.a_2<JsonErrorReporter> networkEventTrackerProvider;

  public GsonBuilderFactory(CoreModule module,
      j40.a_2<JsonErrorReporter> networkEventTrackerProvider) {
    this.module = module;
    this.networkEventTrackerProvider = networkEventTrackerProvider;
  }

  @Override
  public ks.e_2 get() {
    return provideGsonBuilder(module, networkEventTrackerProvider.get());
  }

  public static GsonBuilderFactory create(CoreModule module,
      j40.a_2<JsonErrorReporter> networkEventTrackerProvider) {
    return new GsonBuilderFactory(module, networkEventTrackerProvider);
  }

  public static ks.e_2 provideGsonBuilder(CoreModule instance,
      JsonErrorReporter networkEventTracker) {
    return e30.g_2.e(instance.provideGsonBuilder(networkEventTracker));
  }
}
