/*
 * Keeps one Coil ImageLoader for the process. It is built on the first request and afterwards
 * returned directly, without locking. Resolution runs under a lock on INSTANCE, checks the cached
 * loader again, and stores the result in the volatile field so that readers on other threads see
 * the built loader.
 */
package image.loader;

import android.content.Context;

import coil.ImageLoader;
import coil.Coil;

public final class ImageLoaderHolder {
    /**
     * Volatile so that the lock-free read in getImageLoader sees a loader published by another
     * thread.
     */
    private static volatile ImageLoader imageLoader = null;
    private static ImageLoaderFactory imageLoaderFactory = null;
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    private ImageLoaderHolder() {
    }

    // Builds the shared loader once: a configured factory first, then the application context, then the default.
    private ImageLoader resolveImageLoader(Context context) {
        synchronized (this) {
            ImageLoader current = imageLoader;
            if (current != null) {
                return current;
            }
            ImageLoaderFactory factory = imageLoaderFactory;
            ImageLoader factoryImageLoader = factory != null ? factory.createImageLoader() : null;
            if (factoryImageLoader == null) {
                Context applicationContext = context.getApplicationContext();
                ImageLoaderFactory applicationFactory = (applicationContext instanceof ImageLoaderFactory ? (ImageLoaderFactory) applicationContext : null);
                if (applicationFactory != null) {
                    factoryImageLoader = applicationFactory.createImageLoader();
                } else {
                    factoryImageLoader = Coil.imageLoader(context);
                }
            }
            // Cleared once a loader is chosen, so a configured factory is consulted at most once
            // and no reference to it is kept afterwards.
            imageLoaderFactory = null;
            imageLoader = factoryImageLoader;
            return factoryImageLoader;
        }
    }

    public static final ImageLoader getImageLoader(Context context) {
        ImageLoader current = imageLoader;
        return current == null ? INSTANCE.resolveImageLoader(context) : current;
    }
}
