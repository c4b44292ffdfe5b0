package media.store;

import android.content.Context;

import api.DownloadApi;
import com.pridalor.core.media.CoreMediaRepositoryImpl;
import dispatchers.DispatcherProvider;

import e30.e_2;

import j40.a_2;

/**
 * Each get() builds a new CoreMediaRepositoryImpl from the current values of the three providers.
 */
public final class CoreMediaRepositoryFactory implements e_2<CoreMediaRepositoryImpl> {
    private final a_2<DownloadApi> apiProvider;

    private final a_2<Context> contextProvider;

    /**
     * Despite its name, this supplies the DispatcherProvider handed to the repository.
     */
    private final a_2<DispatcherProvider> networkClientProvider;

    public CoreMediaRepositoryFactory(a_2<DownloadApi> apiProvider,
            a_2<Context> contextProvider, a_2<DispatcherProvider> networkClientProvider) {
        this.apiProvider = apiProvider;
        this.contextProvider = contextProvider;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public CoreMediaRepositoryImpl get() {
        return newInstance(apiProvider.get(), contextProvider.get(), networkClientProvider.get());
    }

    public static CoreMediaRepositoryFactory create(a_2<DownloadApi> apiProvider,
            a_2<Context> contextProvider, a_2<DispatcherProvider> networkClientProvider) {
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
