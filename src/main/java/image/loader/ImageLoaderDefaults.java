package image.loader;

import coil.request.ImageRequest;

public final class ImageLoaderDefaults {
    static {
        // Reading the nested companion makes sure it is initialized before first use.
        coil.EventListener.Factory.a_2 companion = coil.EventListener.Factory.a;
    }

    /**
     * The request argument is ignored; every request gets the same listener.
     */
    public static coil.EventListener getDefault(ImageRequest request) {
        return coil.EventListener.b;
    }
}
