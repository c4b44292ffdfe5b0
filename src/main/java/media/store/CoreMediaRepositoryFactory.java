/*
 * Dagger factory that builds a CoreMediaRepositoryImpl from a download API, an Android Context and
 * a dispatcher provider, each held as a Provider. get() resolves all three and passes them to
 * newInstance, and create builds the factory itself.
 */
package media.store;

import android.content.Context;

import api.DownloadApi;
import com.pridalor.core.media.CoreMediaRepositoryImpl;
import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreMediaRepositoryFactory implements Factory<CoreMediaRepositoryImpl> {
    private final Provider<DownloadApi> apiProvider;

    private final Provider<Context> contextProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    public CoreMediaRepositoryFactory(Provider<DownloadApi> apiProvider,
            Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public CoreMediaRepositoryImpl get() {
        // Each provider is called once per get(), so whether the same DownloadApi or Context is
        // reused depends on how those providers are bound.
        return newInstance(apiProvider.get(), contextProvider.get(), dispatcherProvider.get());
    }

    public static CoreMediaRepositoryFactory create(Provider<DownloadApi> apiProvider,
            Provider<Context> contextProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new CoreMediaRepositoryFactory(apiProvider, contextProvider, dispatcherProvider);
    }

    /**
     * Builds the repository from ready values, with no providers involved.
     */
    public static CoreMediaRepositoryImpl newInstance(DownloadApi api, Context context,
            DispatcherProvider dispatcherProvider) {
        return new CoreMediaRepositoryImpl(api, context, dispatcherProvider);
    }
}
