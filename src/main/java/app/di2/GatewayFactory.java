/*
 * Supplies a CursorQuery by passing a Context from the injected provider to the CoreModule's
 * provideSessionStore and rejecting null.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import appsupport.CursorQuery;

public final class GatewayFactory implements dagger.internal.Factory<CursorQuery> {
    private final Provider<Context> contextProvider;
    private final CoreModule module;

    public GatewayFactory(CoreModule coreModule, Provider<Context> provider) {
        this.module = coreModule;
        this.contextProvider = provider;
    }

    public static GatewayFactory create(CoreModule coreModule, Provider<Context> provider) {
        return new GatewayFactory(coreModule, provider);
    }

    public static CursorQuery provide(CoreModule coreModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideSessionStore(context));
    }

    @Override
    public CursorQuery get() {
        // Provider and module are consulted on each call; this factory stores no result, so
        // repeated calls get whatever the module returns each time.
        return provide(this.module, this.contextProvider.get());
    }
}
