package app.compose.image;

import coil.ImageLoader;
import coil.compose.ImageLoaderProvidableCompositionLocal;

import f1.j0_2;

public final class ImageLoaderLocalKt {
    private static final j0_2<ImageLoader> LocalImageLoader = ImageLoaderProvidableCompositionLocal.b(null, 1, null);

    public static final j0_2<ImageLoader> getLocalImageLoader() {
        return LocalImageLoader;
    }
}
