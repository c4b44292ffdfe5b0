/*
 * Supplies a PelraTecView from the CoreModule's provideStorage, given a Context fetched through
 * the injected provider; a null result is rejected.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import app.pelratec.PelraTecView;

public final class LocalStoreFactory implements dagger.internal.Factory<PelraTecView> {
    private final Provider<Context> contextProvider;
    private final CoreModule module;

    public LocalStoreFactory(CoreModule coreModule, Provider<Context> provider) {
        this.module = coreModule;
        this.contextProvider = provider;
    }

    public static LocalStoreFactory create(CoreModule coreModule, Provider<Context> provider) {
        return new LocalStoreFactory(coreModule, provider);
    }

    /**
     * Static form for callers that already hold a Context.
     */
    public static PelraTecView provide(CoreModule coreModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideStorage(context));
    }

    @Override
    public PelraTecView get() {
        // Nothing is memoized here: every call repeats the Context lookup and the module call.
        return provide(this.module, this.contextProvider.get());
    }
}
