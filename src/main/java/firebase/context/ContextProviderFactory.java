package firebase.context;

import j40.a_2;

import java.util.concurrent.Executor;

import jr.b_2;

/**
 * Builds a new FirebaseContextProvider on every get(), pulling fresh values from all four
 * providers; nothing is cached here.
 */
public final class ContextProviderFactory implements b_2<FirebaseContextProvider> {

  private final a_2<mr.b_2<vp.b_2>> authProvider;

  private final a_2<mr.b_2<lr.a_2>> appCheckProvider;

  private final a_2<mr.a_2<sp.b_2>> tokenProvider;

  private final a_2<Executor> executorProvider;

  public ContextProviderFactory(
      a_2<mr.b_2<vp.b_2>> authProvider,
      a_2<mr.b_2<lr.a_2>> appCheckProvider,
      a_2<mr.a_2<sp.b_2>> tokenProvider,
      a_2<Executor> executorProvider) {
    this.authProvider = authProvider;
    this.appCheckProvider = appCheckProvider;
    this.tokenProvider = tokenProvider;
    this.executorProvider = executorProvider;
  }

  public static ContextProviderFactory create(
      a_2<mr.b_2<vp.b_2>> authProvider,
      a_2<mr.b_2<lr.a_2>> appCheckProvider,
      a_2<mr.a_2<sp.b_2>> tokenProvider,
      a_2<Executor> executorProvider) {
    return new ContextProviderFactory(authProvider, appCheckProvider, tokenProvider, executorProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build a provider without going through a
   * factory.
   */
  public static FirebaseContextProvider newInstance(
      mr.b_2<vp.b_2> authProvider,
      mr.b_2<lr.a_2> appCheckProvider,
      mr.a_2<sp.b_2> tokenProvider,
      Executor executor) {
    return new FirebaseContextProvider(authProvider, appCheckProvider, tokenProvider, executor);
  }

  @Override
  public FirebaseContextProvider get() {
    // Providers are resolved in constructor-argument order; the executor becomes the provider's
    // blocking executor.
    return newInstance(authProvider.get(), appCheckProvider.get(), tokenProvider.get(), executorProvider.get());
  }
}
