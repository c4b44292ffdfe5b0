/*
 * Supplies a ResourceProvider by handing a Context from the injected provider to the CoreModule's
 * provideLocalStorage, rejecting a null result.
 */
package app.di2;

import android.content.Context;
import javax.inject.Provider;
import appsupport.ResourceProvider;

public final class ProviderBindingFactory implements dagger.internal.Factory<ResourceProvider> {
    private final Provider<Context> contextProvider;
    private final CoreModule module;

    public ProviderBindingFactory(CoreModule coreModule, Provider<Context> provider) {
        this.module = coreModule;
        this.contextProvider = provider;
    }

    public static ProviderBindingFactory create(CoreModule coreModule, Provider<Context> provider) {
        return new ProviderBindingFactory(coreModule, provider);
    }

    /**
     * Throws NullPointerException if the module returns null, so get never returns null.
     */
    public static ResourceProvider provide(CoreModule coreModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideLocalStorage(context));
    }

    @Override
    public ResourceProvider get() {
        // Each call reads the Context provider and calls the module again.
        return provide(this.module, this.contextProvider.get());
    }
}
