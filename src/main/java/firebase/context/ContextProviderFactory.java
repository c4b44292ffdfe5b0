/*
 * Dagger factory for FirebaseContextProvider that holds four javax.inject providers: auth,
 * app-check, a deferred token provider and an executor. Nothing is resolved at construction. Each
 * get call pulls values from all four outer providers and passes them through newInstance, so
 * every call builds a new FirebaseContextProvider instead of reusing one. create and newInstance
 * let callers build the factory or the product directly.
 */
package firebase.context;

import javax.inject.Provider;

import java.util.concurrent.Executor;

import com.google.firebase.functions.dagger.internal.Factory;

public final class ContextProviderFactory implements Factory<FirebaseContextProvider> {

  /**
   * Two levels of provider: the outer one resolves from the injection graph, while the inner
   * Firebase provider is what FirebaseContextProvider later calls get on.
   */
  private final Provider<com.google.firebase.inject.Provider<com.google.firebase.auth.internal.InternalAuthProvider>> authProvider;

  private final Provider<com.google.firebase.inject.Provider<com.google.firebase.iid.internal.FirebaseInstanceIdInternal>> appCheckProvider;

  /**
   * A Deferred rather than a Provider, so the product can subscribe and react when the token
   * provider becomes available later.
   */
  private final Provider<com.google.firebase.inject.Deferred<com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider>> tokenProvider;

  private final Provider<Executor> executorProvider;

  public ContextProviderFactory(
      Provider<com.google.firebase.inject.Provider<com.google.firebase.auth.internal.InternalAuthProvider>> authProvider,
      Provider<com.google.firebase.inject.Provider<com.google.firebase.iid.internal.FirebaseInstanceIdInternal>> appCheckProvider,
      Provider<com.google.firebase.inject.Deferred<com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider>> tokenProvider,
      Provider<Executor> executorProvider) {
    this.authProvider = authProvider;
    this.appCheckProvider = appCheckProvider;
    this.tokenProvider = tokenProvider;
    this.executorProvider = executorProvider;
  }

  public static ContextProviderFactory create(
      Provider<com.google.firebase.inject.Provider<com.google.firebase.auth.internal.InternalAuthProvider>> authProvider,
      Provider<com.google.firebase.inject.Provider<com.google.firebase.iid.internal.FirebaseInstanceIdInternal>> appCheckProvider,
      Provider<com.google.firebase.inject.Deferred<com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider>> tokenProvider,
      Provider<Executor> executorProvider) {
    return new ContextProviderFactory(authProvider, appCheckProvider, tokenProvider, executorProvider);
  }

  /**
   * Skips the outer providers, for callers that already hold the resolved values.
   */
  public static FirebaseContextProvider newInstance(
      com.google.firebase.inject.Provider<com.google.firebase.auth.internal.InternalAuthProvider> authProvider,
      com.google.firebase.inject.Provider<com.google.firebase.iid.internal.FirebaseInstanceIdInternal> appCheckProvider,
      com.google.firebase.inject.Deferred<com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider> tokenProvider,
      Executor executor) {
    return new FirebaseContextProvider(authProvider, appCheckProvider, tokenProvider, executor);
  }

  @Override
  public FirebaseContextProvider get() {
    // Argument order must match newInstance's parameters, which mirror the FirebaseContextProvider
    // constructor.
    return newInstance(authProvider.get(), appCheckProvider.get(), tokenProvider.get(), executorProvider.get());
  }
}
