/*
 * Exposes the image gallery data source as a StringListFetcher.
 */
package imagegallery;

import app.fetch.StringListFetcher;
import gallery.ImageGalleryDataSource;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

public final class ImageGalleryRepositoryImpl implements StringListFetcher {

    private final ImageGalleryDataSource dataSource;

    public ImageGalleryRepositoryImpl(ImageGalleryDataSource imageGalleryDataSource) {
        // A null data source throws at construction.
        Intrinsics.checkNotNullParameter(imageGalleryDataSource, "imageGalleryDataSource");
        this.dataSource = imageGalleryDataSource;
    }

    @Override
    public Object fetchStrings(Continuation<? super List<String>> continuation) {
        // The continuation is not used: the data source's images are returned directly as the
        // call's result.
        return dataSource.getImages();
    }
}
