package image.loader;

import coil.request.ImageRequest;

public final class ImageLoaderDefaults {
    static {
        // Reading the nested companion makes sure it is initialized before first use.
        coil.EventListener.Factory.Companion companion = coil.EventListener.Factory.Companion;
    }

    /**
     * The request argument is ignored; every request gets the same listener.
     */
    public static coil.EventListener getDefault(ImageRequest request) {
        return coil.EventListener.NONE;
    }
}
