package firebase.context;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import tokens.a_2;

import sp.b_2;

class FirebaseContextProvider {

  private final String tag = "FirebaseContextProvider";

  private final AtomicReference<b_2> latestToken = new AtomicReference<>();
  private final mr.b_2<vp.b_2> authProvider;
  private final mr.b_2<a_2> appCheckProvider;
  private final Executor blockingExecutor;

  FirebaseContextProvider(
      mr.b_2<vp.b_2> authProvider,
      mr.b_2<a_2> appCheckProvider,
      mr.a_2<b_2> tokenProvider,
      @mp.c_2 Executor blockingExecutor) {
    this.authProvider = authProvider;
    this.appCheckProvider = appCheckProvider;
    this.blockingExecutor = blockingExecutor;
    // Registered last, after every field is assigned, so a callback that runs during registration
    // finds the object fully set up.
    tokenProvider.a(FirebaseContextProvider.this::updateToken);
  }

  private void updateToken(mr.b_2<b_2> changed) {
    {
      b_2 newToken = changed.get();
      // The newest token is stored before its listener is attached, so readers of latestToken see
      // it even if attaching fails.
      latestToken.set(newToken);
      newToken.b(FirebaseContextProvider::onTokenChanged);
    }
  }

  // Token change listener; nothing to do here.
  private static void onTokenChanged(np.d_2 d) {
  }
}
