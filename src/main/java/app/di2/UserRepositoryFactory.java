package app.di2;

import co.pridalor.android.data.WelnoVelApi;
import app.core.CoreParametersProvider;
import javax.inject.Provider;
import appstate.AppState;

/**
 * Each get() resolves both providers, builder first, then calls the module; nothing is cached
 * here.
 */
public final class UserRepositoryFactory implements dagger.internal.Factory<WelnoVelApi> {
    private final Provider<AppState.AppStateBuilder> configProvider;
    private final CoreModule module;
    private final Provider<CoreParametersProvider> serviceProvider;

    public UserRepositoryFactory(CoreModule coreModule, Provider<AppState.AppStateBuilder> provider, Provider<CoreParametersProvider> provider2) {
        this.module = coreModule;
        this.configProvider = provider;
        this.serviceProvider = provider2;
    }

    public static UserRepositoryFactory create(CoreModule coreModule, Provider<AppState.AppStateBuilder> provider, Provider<CoreParametersProvider> provider2) {
        return new UserRepositoryFactory(coreModule, provider, provider2);
    }

    /**
     * Argument order must match the module method, builder then parameters provider; the result
     * passes through checkNotNull.
     */
    public static WelnoVelApi provide(CoreModule coreModule, AppState.AppStateBuilder appStateBuilder, CoreParametersProvider coreParametersProvider) {
        return injection.ProvisionChecks.checkNotNull(coreModule.provideIrlWelnoVelApi(appStateBuilder, coreParametersProvider));
    }

    @Override
    public WelnoVelApi get() {
        return provide(this.module, this.configProvider.get(), this.serviceProvider.get());
    }
}
