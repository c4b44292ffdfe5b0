package media.store;

import android.content.Context;

import api.DownloadApi;
import com.pridalor.core.media.CoreMediaRepositoryImpl;
import dispatchers.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new CoreMediaRepositoryImpl from the current values of the three providers.
 */
public final class CoreMediaRepositoryFactory implements Factory<CoreMediaRepositoryImpl> {
    private final Provider<DownloadApi> apiProvider;

    private final Provider<Context> contextProvider;

    /**
     * Despite its name, this supplies the DispatcherProvider handed to the repository.
     */
    private final Provider<DispatcherProvider> networkClientProvider;

    public CoreMediaRepositoryFactory(Provider<DownloadApi> apiProvider,
            Provider<Context> contextProvider, Provider<DispatcherProvider> networkClientProvider) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public CoreMediaRepositoryImpl get() {
        return newInstance(apiProvider.get(), contextProvider.get(), networkClientProvider.get());
    }

    public static CoreMediaRepositoryFactory create(Provider<DownloadApi> apiProvider,
            Provider<Context> contextProvider, Provider<DispatcherProvider> networkClientProvider) {
        return new CoreMediaRepositoryFactory(apiProvider, contextProvider, networkClientProvider);
    }

    /**
     * Builds without providers; argument order matches the CoreMediaRepositoryImpl constructor.
     */
    public static CoreMediaRepositoryImpl newInstance(DownloadApi api, Context context,
            DispatcherProvider networkClient) {
        return new CoreMediaRepositoryImpl(api, context, networkClient);
    }
}
