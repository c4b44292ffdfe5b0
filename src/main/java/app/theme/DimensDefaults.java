package app.theme;

import b3.h_2;

public final class DimensDefaults {
    // the last five values fall back to their defaults (mask 63488)
    private static final Effect defaultDimens = new Effect(h_2.k(16), h_2.k(12), h_2.k(8), h_2.k(4), h_2.k(24), h_2.k(32), 0.54f, h_2.k(1), h_2.k(2), h_2.k(10), h_2.k(10), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 63488, null);

    /**
     * Always returns the same shared instance, built once when the class loads.
     */
    public static final Effect getDefaultDimens() {
        return defaultDimens;
    }
}
