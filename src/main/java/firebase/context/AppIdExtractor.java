package firebase.context;

import com.google.firebase.l_2;

public final class AppIdExtractor {
  /**
   * Returns the result of app.e() unchanged, with no null handling.
   */
  public static String getAppId(l_2 app) {
    return app.e();
  }
}
