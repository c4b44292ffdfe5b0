/*
 * Holds the auth and app-check providers and an executor, and tracks the latest app-check token
 * provider once the deferred one resolves. The constructor registers updateToken with the
 * Deferred. updateToken stores the resolved provider in an atomic reference and attaches a
 * token-change listener to it.
 */
package firebase.context;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;

class FirebaseContextProvider {

  private final String tag = "FirebaseContextProvider";

  /**
   * Null until the Deferred delivers a provider; the atomic reference makes that later set visible
   * to other threads.
   */
  private final AtomicReference<InteropAppCheckTokenProvider> latestToken = new AtomicReference<>();
  private final com.google.firebase.inject.Provider<com.google.firebase.auth.internal.InternalAuthProvider> authProvider;
  private final com.google.firebase.inject.Provider<FirebaseInstanceIdInternal> appCheckProvider;
  private final Executor blockingExecutor;

  FirebaseContextProvider(
      com.google.firebase.inject.Provider<com.google.firebase.auth.internal.InternalAuthProvider> authProvider,
      com.google.firebase.inject.Provider<FirebaseInstanceIdInternal> appCheckProvider,
      com.google.firebase.inject.Deferred<InteropAppCheckTokenProvider> tokenProvider,
      @com.google.firebase.annotations.concurrent.Lightweight Executor blockingExecutor) {
    this.authProvider = authProvider;
    this.appCheckProvider = appCheckProvider;
    this.blockingExecutor = blockingExecutor;
    // Registered only after every field is assigned, because whenAvailable can invoke updateToken
    // immediately if the provider is already available.
    tokenProvider.whenAvailable(FirebaseContextProvider.this::updateToken);
  }

  private void updateToken(com.google.firebase.inject.Provider<InteropAppCheckTokenProvider> changed) {
    {
      InteropAppCheckTokenProvider newToken = changed.get();
      latestToken.set(newToken);
      // The listener is attached to each provider instance that arrives, not just the first.
      newToken.addAppCheckTokenListener(FirebaseContextProvider::onTokenChanged);
    }
  }

  // Token change listener; nothing to do here.
  private static void onTokenChanged(com.google.firebase.appcheck.AppCheckTokenResult d) {
  }
}
