/*
 * Dagger factory that builds a SaveToGalleryUseCase from a MediaApi and a DispatcherProvider. The
 * static create method wraps the two providers. get resolves them and passes them to
 * provideSaveToGalleryUseCase, which callers can also use directly with values they already hold.
 */
package app.gallery.factory;

import dispatchers.DispatcherProvider;

import com.pridalor.core.features.savetogallery.domain.SaveToGalleryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import media.store.MediaApi;

/**
 * {@link SaveToGalleryUseCaseFactory} creates a {@link SaveToGalleryUseCase} with a {@link MediaApi} implementation
 **/
public final class SaveToGalleryUseCaseFactory implements Factory<SaveToGalleryUseCase> {
    private final Provider<MediaApi> mediaApiProvider;

    private final Provider<DispatcherProvider> dispatcherProvider;

    public SaveToGalleryUseCaseFactory(Provider<MediaApi> mediaApiProvider, Provider<DispatcherProvider> dispatcherProvider) {
        this.mediaApiProvider = mediaApiProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static SaveToGalleryUseCaseFactory create(Provider<MediaApi> mediaApiProvider, Provider<DispatcherProvider> dispatcherProvider) {
        return new SaveToGalleryUseCaseFactory(mediaApiProvider, dispatcherProvider);
    }

    /**
     * Needs no providers, so it can build the use case outside the injection graph.
     */
    public static SaveToGalleryUseCase provideSaveToGalleryUseCase(MediaApi mediaApiProvider, DispatcherProvider dispatcherProvider) {
        return new SaveToGalleryUseCase(mediaApiProvider, dispatcherProvider);
    }

    @Override
    public SaveToGalleryUseCase get() {
        // Both providers are resolved on each call, so each call builds a new use case.
        return provideSaveToGalleryUseCase(mediaApiProvider.get(), dispatcherProvider.get());
    }
}
