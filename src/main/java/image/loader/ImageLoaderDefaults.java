package image.loader;

import qg.g_2;

public final class ImageLoaderDefaults {
    static {
        // Reading the nested companion makes sure it is initialized before first use.
        coil.b_2.c_2.a_2 companion = coil.b_2.c_2.a;
    }

    /**
     * The request argument is ignored; every request gets the same listener.
     */
    public static coil.b_2 getDefault(g_2 request) {
        return coil.b_2.b;
    }
}
