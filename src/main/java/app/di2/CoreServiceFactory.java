/*
 * Supplies a CoreParametersProvider by calling the AndroidModule's provideCoreParameters with no
 * inputs and rejecting a null result.
 */
package app.di2;

import app.core.CoreParametersProvider;

public final class CoreServiceFactory implements dagger.internal.Factory<CoreParametersProvider> {
    private final AndroidModule module;

    public CoreServiceFactory(AndroidModule androidModule) {
        this.module = androidModule;
    }

    public static CoreServiceFactory create(AndroidModule androidModule) {
        return new CoreServiceFactory(androidModule);
    }

    public static CoreParametersProvider provide(AndroidModule androidModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(androidModule.provideCoreParameters());
    }

    @Override
    public CoreParametersProvider get() {
        // Each call asks the module again; no instance is cached in this factory.
        return provide(this.module);
    }
}
