/*
 * Contract for anything that can build a Coil ImageLoader on request.
 */
package image.loader;

import coil.ImageLoader;

public interface ImageLoaderFactory {
    ImageLoader createImageLoader();
}
