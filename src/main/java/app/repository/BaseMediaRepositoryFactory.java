/*
 * A Dagger Factory that builds BaseMediaRepository from three providers. get asks each provider
 * for a value and passes the results to newInstance, which calls the repository constructor. Each
 * get therefore builds a new repository, while the dependencies are whatever the providers return.
 */
package app.repository;

import android.content.Context;

import com.pridalor.core.repository.BaseMediaRepository;

import api.DownloadApi;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BaseMediaRepositoryFactory implements Factory<BaseMediaRepository> {

    private final Provider<DownloadApi> downloadApiProvider;

    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    private final Provider<Context> contextProvider;

    /**
     * The providers are stored by position: DownloadApi, then CoroutineDispatcher, then Context.
     */
    public BaseMediaRepositoryFactory(Provider<DownloadApi> provider1, Provider<CoroutineDispatcher> provider2, Provider<Context> provider3) {
        this.downloadApiProvider = provider1;
        this.coroutineDispatcherProvider = provider2;
        this.contextProvider = provider3;
    }

    /**
     * A static entry point that takes the same arguments, in the same order, as the constructor.
     */
    public static BaseMediaRepositoryFactory create(Provider<DownloadApi> provider1, Provider<CoroutineDispatcher> provider2, Provider<Context> provider3) {
        return new BaseMediaRepositoryFactory(provider1, provider2, provider3);
    }

    public static BaseMediaRepository newInstance(DownloadApi downloadApi, CoroutineDispatcher coroutineDispatcher, Context context) {
        // Arguments go to the constructor by position. Swapping two of them would hand a
        // dependency to the wrong slot.
        return new BaseMediaRepository(downloadApi, coroutineDispatcher, context);
    }

    public BaseMediaRepository get() {
        // The providers are called left to right. If one throws, the ones after it are not called
        // and no repository is built.
        return newInstance(this.downloadApiProvider.get(), this.coroutineDispatcherProvider.get(), this.contextProvider.get());
    }
}
