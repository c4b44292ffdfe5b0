/*
 * Reads the app id out of FirebaseOptions with one delegated call, with no caching or checks.
 */
package firebase.context;

import com.google.firebase.FirebaseOptions;

public final class AppIdExtractor {
  public static String getAppId(FirebaseOptions app) {
    return app.e();
  }
}
