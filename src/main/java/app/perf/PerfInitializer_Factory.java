package app.perf;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.c_2;

/**
 * Despite its name, this factory builds AppComponentImpl. It does not cache, so every get()
 * creates a new instance.
 */
public final class PerfInitializer_Factory implements e30.e_2<AppComponentImpl> {
  private final j40.a_2<com.google.firebase.e_2> contextProvider;

  private final j40.a_2<mr.b_2<c_2>> remoteConfigProvider;

  private final j40.a_2<nr.e_2> eventsProvider;

  private final j40.a_2<mr.b_2<xl.f_2>> tokenProvider;

  private final j40.a_2<RemoteConfigManager> remoteConfigManagerProvider;

  private final j40.a_2<com.google.firebase.perf.config.a_2> perfConfigProvider;

  private final j40.a_2<SessionManager> sessionManagerProvider;

  /**
   * Providers are stored unresolved. Each one is queried only when get() is called, once per
   * get().
   */
  public PerfInitializer_Factory(
      j40.a_2<com.google.firebase.e_2> contextProvider,
      j40.a_2<mr.b_2<c_2>> remoteConfigProvider,
      j40.a_2<nr.e_2> eventsProvider,
      j40.a_2<mr.b_2<xl.f_2>> tokenProvider,
      j40.a_2<RemoteConfigManager> remoteConfigManagerProvider,
      j40.a_2<com.google.firebase.perf.config.a_2> perfConfigProvider,
      j40.a_2<SessionManager> sessionManagerProvider) {
    this.contextProvider = contextProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.eventsProvider = eventsProvider;
    this.tokenProvider = tokenProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.perfConfigProvider = perfConfigProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static entry point that only wraps the constructor. It resolves nothing.
   */
  public static PerfInitializer_Factory create(
      j40.a_2<com.google.firebase.e_2> contextProvider,
      j40.a_2<mr.b_2<c_2>> remoteConfigProvider,
      j40.a_2<nr.e_2> eventsProvider,
      j40.a_2<mr.b_2<xl.f_2>> tokenProvider,
      j40.a_2<RemoteConfigManager> remoteConfigManagerProvider,
      j40.a_2<com.google.firebase.perf.config.a_2> perfConfigProvider,
      j40.a_2<SessionManager> sessionManagerProvider) {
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
   * Builds the component directly from already resolved values, without touching any provider.
   * Argument order must match the AppComponentImpl constructor.
   */
  public static AppComponentImpl newInstance(
      com.google.firebase.e_2 context,
      mr.b_2<c_2> remoteConfig,
      nr.e_2 events,
      mr.b_2<xl.f_2> token,
      RemoteConfigManager remoteConfigManager,
      com.google.firebase.perf.config.a_2 perfConfig,
      SessionManager sessionManager) {
    return new AppComponentImpl(
        context, remoteConfig, events, token, remoteConfigManager, perfConfig, sessionManager);
  }

  @Override
  public AppComponentImpl get() {
    // Each provider is read afresh here, so a provider that returns new objects yields a component
    // with new dependencies on every call.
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
