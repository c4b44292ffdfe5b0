package linkparsing;

import android.content.Intent;

/**
 * Receives the intent that started or restarted a screen, so a deep link in it can be handled.
 */
public interface IntentListener {
    void onIntent(Intent intent);
}
