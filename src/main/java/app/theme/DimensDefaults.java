package app.theme;

import androidx.compose.ui.unit.Dp;

public final class DimensDefaults {
    // the last five values fall back to their defaults (mask 63488)
    private static final Effect defaultDimens = new Effect(Dp.k(16), Dp.k(12), Dp.k(8), Dp.k(4), Dp.k(24), Dp.k(32), 0.54f, Dp.k(1), Dp.k(2), Dp.k(10), Dp.k(10), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 63488, null);

    /**
     * Always returns the same shared instance, built once when the class loads.
     */
    public static final Effect getDefaultDimens() {
        return defaultDimens;
    }
}
