package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import co.pridalor.ui.compose.theme.ThemeKt;

import androidx.compose.material.Shapes;
import androidx.compose.material.Colors;
import androidx.compose.material.Typography;
import androidx.compose.material.MaterialTheme;

public final class AppTheme {
    public static final int themeIndex = 0;
    /**
     * The constructor is private, so this is the only instance; callers use INSTANCE.
     */
    public static final AppTheme INSTANCE = new AppTheme();

    private AppTheme() {
    }

    public final Colors getColors(Composer composer, int $changed) {
        composer.startReplaceableGroup(985268512);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(985268512, $changed, -1, "co.pridalor.ui.compose.theme.AppTheme.<get-colors> (Theme.kt:76)");
        }
        Colors colors = MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // Matches the w call at entry; keep the two paired on every return path, including the
        // traced one.
        composer.endReplaceableGroup();
    return colors;
    }

    public final Shapes getShapes(Composer composer, int $changed) {
        composer.startReplaceableGroup(-5322210);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-5322210, $changed, -1, "co.pridalor.ui.compose.theme.AppTheme.<get-shapes> (Theme.kt:80)");
        }
        Shapes shapes = MaterialTheme.INSTANCE.getShapes(composer, MaterialTheme.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return shapes;
    }

    public final Typography getTypography(Composer composer, int $changed) {
        composer.startReplaceableGroup(-1175711455);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1175711455, $changed, -1, "co.pridalor.ui.compose.theme.AppTheme.<get-typography> (Theme.kt:84)");
        }
        Typography typography = MaterialTheme.INSTANCE.getTypography(composer, MaterialTheme.$stable);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return typography;
    }

    public final Effect getDimens(Composer composer, int $changed) {
        composer.startReplaceableGroup(1295633945);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1295633945, $changed, -1, "co.pridalor.ui.compose.theme.AppTheme.<get-dimens> (Theme.kt:88)");
        }
        Effect localAppDimens = (Effect) composer.consume(ThemeKt.getLocalAppDimens());
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return localAppDimens;
    }

    public final boolean isDay(Composer composer, int $changed) {
        composer.startReplaceableGroup(287245542);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(287245542, $changed, -1, "co.pridalor.ui.compose.theme.AppTheme.<get-isDay> (Theme.kt:69)");
        }
        // Masking with 14 (binary 1110) passes on only bits 1 to 3 of $changed. For example,
        // 0b10111 becomes 0b0110.
        boolean isLight = getColors(composer, $changed & 14).o();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return isLight;
    }

    public final boolean isNight(Composer composer, int $changed) {
        composer.startReplaceableGroup(-559393106);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-559393106, $changed, -1, "co.pridalor.ui.compose.theme.AppTheme.<get-isNight> (Theme.kt:72)");
        }
        // isNight is always the negation of isDay, so both follow the same o() value from
        // getColors.
        boolean night = !isDay(composer, $changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return night;
    }
}
