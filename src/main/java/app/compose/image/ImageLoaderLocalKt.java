/*
 * Holds one process-wide Compose composition local for a Coil ImageLoader, created once in a
 * static field and handed out by a getter.
 */
package app.compose.image;

import coil.ImageLoader;
import coil.compose.ImageLoaderProvidableCompositionLocal;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ImageLoaderLocalKt {
    private static final ProvidableCompositionLocal<ImageLoader> LocalImageLoader = ImageLoaderProvidableCompositionLocal.b(null, 1, null);

    public static final ProvidableCompositionLocal<ImageLoader> getLocalImageLoader() {
        return LocalImageLoader;
    }
}
