/*
 * Null-safe readers for the "object" and "object_id" extras of an Intent.
 */
package app.ui;

import android.content.Intent;

public final class IntentExtrasKt {
    public static final String getObjectExtra(Intent receiver) {
        return receiver != null ? receiver.getStringExtra("object") : null;
    }

    public static final long getObjectIdExtra(Intent receiver) {
        if (receiver != null) {
            // A missing extra and a null intent both give 0, so 0 cannot be told apart from an
            // absent id.
            return receiver.getLongExtra("object_id", 0L);
        }
        return 0L;
    }
}
