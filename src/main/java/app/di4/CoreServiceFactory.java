/*
 * Dagger factory for AppPreferences. get asks contextProvider for a Context and passes it, with
 * the fixed CoreModule, to provideAppPreferences, which obtains the instance through
 * AppPreferences.Companion.getInstance.
 */
package app.di4;

import android.content.Context;

import app.prefs.AppPreferences;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreServiceFactory implements dagger.internal.Factory<AppPreferences> {
    private final Provider<Context> contextProvider;

    private final CoreModule module;

    public CoreServiceFactory(CoreModule coreModule, Provider<Context> contextProvider) {
        this.module = coreModule;
        this.contextProvider = contextProvider;
    }

    public static CoreServiceFactory create(CoreModule coreModule, Provider<Context> contextProvider) {
        return new CoreServiceFactory(coreModule, contextProvider);
    }

    public static AppPreferences proxyProvideAppPreferences(CoreModule coreModule, Context context) {
        // A null context is rejected inside the module first; a null result is then rejected here
        // with a NullPointerException.
        return Preconditions.checkNotNullFromProvides(coreModule.provideAppPreferences(context));
    }

    @Override
    public AppPreferences get() {
        return proxyProvideAppPreferences(this.module, this.contextProvider.get());
    }
}
