package tokens;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;

/**
 * Provides string tokens, either directly, as a task or through a callback.
 */
@KeepForSdk
public interface TokenProvider {

  /**
   * Receives token values.
   */
  @KeepForSdk
  interface TokenCallback {
    /**
     * Called with a token value.
     *
     * @param token the token
     */
    @KeepForSdk
    void onToken(String token);
  }

  /**
   * Returns the current token.
   */
  @KeepForSdk
  String getToken();

  /**
   * Requests a token as a task.
   */
  @KeepForSdk
  Task<String> requestTokenTask();

  /**
   * Registers a callback for token values.
   *
   * @param callback to receive the tokens
   */
  @KeepForSdk
  void fetchToken(TokenCallback callback);
}
