package app.theme;

import androidx.compose.ui.unit.Dp;

public final class DimensDefaults {
    // the last five values fall back to their defaults (mask 63488)
    private static final Effect defaultDimens = new Effect(Dp.constructor-impl(16), Dp.constructor-impl(12), Dp.constructor-impl(8), Dp.constructor-impl(4), Dp.constructor-impl(24), Dp.constructor-impl(32), 0.54f, Dp.constructor-impl(1), Dp.constructor-impl(2), Dp.constructor-impl(10), Dp.constructor-impl(10), 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 63488, null);

    /**
     * Always returns the same shared instance, built once when the class loads.
     */
    public static final Effect getDefaultDimens() {
        return defaultDimens;
    }
}
