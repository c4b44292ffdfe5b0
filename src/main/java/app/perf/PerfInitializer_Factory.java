/*
 * Dagger factory that builds AppComponentImpl, not PerfInitializer, from seven injected providers.
 * The constructor and create only store the providers, so no dependency is touched before get().
 * get() resolves every provider on each call and passes the values by position to newInstance,
 * which calls the AppComponentImpl constructor, so each get() returns a new instance. Two of the
 * arguments are Firebase lazy providers, of RemoteConfigComponent and TransportFactory. They are
 * passed through without being resolved here.
 */
package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class PerfInitializer_Factory implements dagger.internal.Factory<AppComponentImpl> {
  /**
   * Supplies the FirebaseApp, which goes in as the first constructor argument.
   */
  private final javax.inject.Provider<com.google.firebase.FirebaseApp> contextProvider;

  /**
   * Yields a Firebase lazy provider; only this outer provider is resolved in get(), and the
   * RemoteConfigComponent inside is left unresolved.
   */
  private final javax.inject.Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider;

  /**
   * Supplies the FirebaseInstallationsApi, which goes in third.
   */
  private final javax.inject.Provider<com.google.firebase.installations.FirebaseInstallationsApi> eventsProvider;

  /**
   * Yields a lazy Firebase provider of TransportFactory, passed on unresolved as the fourth
   * argument.
   */
  private final javax.inject.Provider<com.google.firebase.inject.Provider<com.google.android.datatransport.TransportFactory>> tokenProvider;

  private final javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final javax.inject.Provider<com.google.firebase.perf.config.ConfigResolver> perfConfigProvider;

  private final javax.inject.Provider<SessionManager> sessionManagerProvider;

  public PerfInitializer_Factory(
      javax.inject.Provider<com.google.firebase.FirebaseApp> contextProvider,
      javax.inject.Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider,
      javax.inject.Provider<com.google.firebase.installations.FirebaseInstallationsApi> eventsProvider,
      javax.inject.Provider<com.google.firebase.inject.Provider<com.google.android.datatransport.TransportFactory>> tokenProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider,
      javax.inject.Provider<com.google.firebase.perf.config.ConfigResolver> perfConfigProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.eventsProvider = eventsProvider;
    this.tokenProvider = tokenProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.perfConfigProvider = perfConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Same as the constructor. The arguments keep their order, and get() relies on that field order
   * when it calls newInstance.
   */
  public static PerfInitializer_Factory create(
      javax.inject.Provider<com.google.firebase.FirebaseApp> contextProvider,
      javax.inject.Provider<com.google.firebase.inject.Provider<RemoteConfigComponent>> remoteConfigProvider,
      javax.inject.Provider<com.google.firebase.installations.FirebaseInstallationsApi> eventsProvider,
      javax.inject.Provider<com.google.firebase.inject.Provider<com.google.android.datatransport.TransportFactory>> tokenProvider,
      javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider,
      javax.inject.Provider<com.google.firebase.perf.config.ConfigResolver> perfConfigProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider) {
    return new PerfInitializer_Factory(
        contextProvider,
        remoteConfigProvider,
        eventsProvider,
        tokenProvider,
        remoteConfigManagerProvider,
        perfConfigProvider,
        sessionManagerProvider);
  }

  /**
   * Builds the component directly from values that are already resolved, bypassing the providers.
   * Its parameter order must match the AppComponentImpl constructor, because every argument is
   * passed by position.
   */
  public static AppComponentImpl newInstance(
      com.google.firebase.FirebaseApp context,
      com.google.firebase.inject.Provider<RemoteConfigComponent> remoteConfig,
      com.google.firebase.installations.FirebaseInstallationsApi events,
      com.google.firebase.inject.Provider<com.google.android.datatransport.TransportFactory> token,
      RemoteConfigManager remoteConfigManager,
      com.google.firebase.perf.config.ConfigResolver perfConfig,
      SessionManager sessionManager) {
    return new AppComponentImpl(
        context, remoteConfig, events, token, remoteConfigManager, perfConfig, sessionManager);
  }

  @Override
  public AppComponentImpl get() {
    // Every provider's get() runs on each call, so any scoping or reuse comes from the providers,
    // never from this factory.
    return newInstance(
        contextProvider.get(),
        remoteConfigProvider.get(),
        eventsProvider.get(),
        tokenProvider.get(),
        remoteConfigManagerProvider.get(),
        perfConfigProvider.get(),
        sessionManagerProvider.get());
  }
}
