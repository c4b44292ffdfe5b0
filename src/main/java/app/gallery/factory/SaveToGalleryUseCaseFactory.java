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
    private final Provider<MediaApi> repositoryProvider;

    private final Provider<DispatcherProvider> sessionProvider;

    public SaveToGalleryUseCaseFactory(Provider<MediaApi> repositoryProvider, Provider<DispatcherProvider> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static SaveToGalleryUseCaseFactory create(Provider<MediaApi> repositoryProvider, Provider<DispatcherProvider> sessionProvider) {
        return new SaveToGalleryUseCaseFactory(repositoryProvider, sessionProvider);
    }

    /**
     * Lets callers that already hold the instances build the use case without wrapping them in
     * providers.
     */
    public static SaveToGalleryUseCase provideSaveToGalleryUseCase(MediaApi repositoryProvider, DispatcherProvider sessionProvider) {
        return new SaveToGalleryUseCase(repositoryProvider, sessionProvider);
    }

    @Override
    public SaveToGalleryUseCase get() {
        // Each call pulls both dependencies again and builds a new use case, so this factory
        // caches nothing and any sharing comes from the providers passed in.
        return provideSaveToGalleryUseCase(repositoryProvider.get(), sessionProvider.get());
    }
}
