// Stand-in for the third-party chat SDK that BaseApplication initialises with a key (no such
// package is served, nor named): it records that it was initialised and does nothing else.
package il;

import android.content.Context;

public final class ChatSdk {
    private static volatile String apiKey;

    private ChatSdk() {}

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
