// Stand-in for Stetho, the debug bridge to Chrome's developer tools (com.facebook.stetho:stetho
// is not served): initialising does nothing.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {}

    public static void initializeWithDefaults(Context context) {}
}
