package app.design.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.pridalor.welnovel.design.system.ThemeKt;

import styling.AppColors;
import styling.AppShapes;
import styling.AppTypography;
import styling.ThemeValues;

import tokens.AppDimens;

/**
 * Stateless singleton. Each getter only reads the current theme values through the given composer
 * and keeps nothing between calls.
 */
public final class AppTheme {
    public static final int $stable = 0;
    public static final AppTheme INSTANCE = new AppTheme();

    private AppTheme() {
    }

    public final AppColors getColors(Composer composer, int i) {
        // The same key goes to w here and to Z below, and each getter uses its own key. Keep the
        // pair in step if one changes.
        composer.startReplaceableGroup(-525603427);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-525603427, i, -1, "com.pridalor.welnovel.design.system.AppTheme.<get-colors> (Theme.kt:78)");
        }
        // The caller's i reaches only Z. ThemeValues receives its own $stable flag instead.
        AppColors colors = ThemeValues.INSTANCE.getColors(composer, ThemeValues.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return colors;
    }

    public final AppDimens getDimens(Composer composer, int i) {
        composer.startReplaceableGroup(-468019690);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-468019690, i, -1, "com.pridalor.welnovel.design.system.AppTheme.<get-dimens> (Theme.kt:90)");
        }
        // Unlike the other getters, this one reads ThemeKt.getLocalAppDimens() directly. The cast
        // throws ClassCastException if that value is not an AppDimens.
        AppDimens appDimens = (AppDimens) composer.consume(ThemeKt.getLocalAppDimens());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return appDimens;
    }

    public final AppShapes getShapes(Composer composer, int i) {
        composer.startReplaceableGroup(469239707);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(469239707, i, -1, "com.pridalor.welnovel.design.system.AppTheme.<get-shapes> (Theme.kt:82)");
        }
        AppShapes shapes = ThemeValues.INSTANCE.getShapes(composer, ThemeValues.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return shapes;
    }

    public final AppTypography getTypography(Composer composer, int i) {
        composer.startReplaceableGroup(1482954014);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1482954014, i, -1, "com.pridalor.welnovel.design.system.AppTheme.<get-typography> (Theme.kt:86)");
        }
        AppTypography typography = ThemeValues.INSTANCE.getTypography(composer, ThemeValues.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return typography;
    }
}
