/*
 * Supplies the app's IRLDatabase and AppPreferences from a Context by delegating to each type's
 * companion getter. Both methods reject a null context before delegating, and the module keeps no
 * state.
 */
package app.di4;

import android.content.Context;

import app.prefs.AppPreferences;

import com.pridalor.core.cache.IRLDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class CoreModule {
    public final IRLDatabase provideIrlDatabase(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return IRLDatabase.Companion.getDatabase(context);
    }

    public final AppPreferences provideAppPreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return AppPreferences.Companion.getInstance(context);
    }
}
