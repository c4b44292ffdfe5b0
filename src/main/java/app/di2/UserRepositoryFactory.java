/*
 * Supplies a WelnoVelApi built by the CoreModule from a Retrofit.Builder and a
 * CoreParametersProvider, each fetched through its own injected provider when get runs. A null
 * result from the module is rejected with a NullPointerException, so get never returns null.
 */
package app.di2;

import co.pridalor.android.data.WelnoVelApi;
import app.core.CoreParametersProvider;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class UserRepositoryFactory implements dagger.internal.Factory<WelnoVelApi> {
    private final Provider<Retrofit.Builder> configProvider;
    private final CoreModule module;
    private final Provider<CoreParametersProvider> serviceProvider;

    public UserRepositoryFactory(CoreModule coreModule, Provider<Retrofit.Builder> provider, Provider<CoreParametersProvider> provider2) {
        this.module = coreModule;
        this.configProvider = provider;
        this.serviceProvider = provider2;
    }

    public static UserRepositoryFactory create(CoreModule coreModule, Provider<Retrofit.Builder> provider, Provider<CoreParametersProvider> provider2) {
        return new UserRepositoryFactory(coreModule, provider, provider2);
    }

    /**
     * Takes the builder and parameters already resolved, bypassing both providers, and applies the
     * same null check.
     */
    public static WelnoVelApi provide(CoreModule coreModule, Retrofit.Builder appStateBuilder, CoreParametersProvider coreParametersProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(coreModule.provideIrlWelnoVelApi(appStateBuilder, coreParametersProvider));
    }

    @Override
    public WelnoVelApi get() {
        // The builder is fetched before the parameters; both lookups and the module call repeat on
        // every call.
        return provide(this.module, this.configProvider.get(), this.serviceProvider.get());
    }
}
