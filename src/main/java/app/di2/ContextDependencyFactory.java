/*
 * Supplies a LocalBroadcastManager: get fetches a Context from the injected provider, passes it to
 * the AndroidModule, and rejects a null result.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ContextDependencyFactory implements dagger.internal.Factory<LocalBroadcastManager> {
    /**
     * Read on every get call rather than once at construction.
     */
    private final Provider<Context> contextProvider;
    private final AndroidModule module;

    public ContextDependencyFactory(AndroidModule androidModule, Provider<Context> provider) {
        this.module = androidModule;
        this.contextProvider = provider;
    }

    public static ContextDependencyFactory create(AndroidModule androidModule, Provider<Context> provider) {
        return new ContextDependencyFactory(androidModule, provider);
    }

    /**
     * Static entry point that needs no factory instance; a null from provideLocalBroadcastManager
     * becomes a NullPointerException, so callers never receive null.
     */
    public static LocalBroadcastManager provide(AndroidModule androidModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(androidModule.provideLocalBroadcastManager(context));
    }

    @Override
    public LocalBroadcastManager get() {
        return provide(this.module, this.contextProvider.get());
    }
}
