/*
 * Dagger factory for ImageGalleryRepositoryImpl: get pulls a data source from the injected
 * provider and builds a repository through newInstance, which callers can also use directly when
 * they already hold a data source.
 */
package imagegallery;

import dagger.internal.Factory;
import gallery.ImageGalleryDataSource;
import javax.inject.Provider;

public final class ImageGalleryRepositoryFactory implements Factory<ImageGalleryRepositoryImpl> {
    private final Provider<ImageGalleryDataSource> provider;

    public ImageGalleryRepositoryFactory(Provider<ImageGalleryDataSource> provider) {
        this.provider = provider;
    }

    public static ImageGalleryRepositoryFactory create(Provider<ImageGalleryDataSource> provider) {
        return new ImageGalleryRepositoryFactory(provider);
    }

    public static ImageGalleryRepositoryImpl newInstance(ImageGalleryDataSource dataSource) {
        return new ImageGalleryRepositoryImpl(dataSource);
    }

    @Override
    public ImageGalleryRepositoryImpl get() {
        // A new repository is built on every call; nothing here caches it.
        return newInstance(this.provider.get());
    }
}
