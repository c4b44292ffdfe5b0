package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import co.pridalor.ui.compose.theme.ColorPaletteKt;
import co.pridalor.ui.compose.theme.PaletteColor;
import co.pridalor.ui.compose.theme.PaletteColors;

import androidx.compose.ui.graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.Colors;

public final class ThemeColorsKt {

    public static final long getTextColorPrimary(Colors receiver$0, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(receiver$0, "<this>");
        composer.startReplaceableGroup(1425956977);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1425956977, $changed, -1, "co.pridalor.ui.compose.theme.<get-textColorPrimary> (Color.kt:14)");
        }

        long color;
        // Each branch wraps its lookup in its own w/O pair, and each pair uses a different number.
        // Keep the numbers distinct if branches are added or reordered.
        if (receiver$0.isLight()) {
            composer.startReplaceableGroup(-246536404);
            color = ColorPaletteKt.getBasalt(receiver$0, composer, $changed & 14);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(-246536392);
            color = ColorPaletteKt.getIce(receiver$0, composer, $changed & 14);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return color;
    }

    public static final long getTextColorSecondary(Colors receiver$0, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(receiver$0, "<this>");
        composer.startReplaceableGroup(-1380467151);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1380467151, $changed, -1, "co.pridalor.ui.compose.theme.<get-textColorSecondary> (Color.kt:17)");
        }

        long color;
        if (receiver$0.isLight()) {
            composer.startReplaceableGroup(436899506);
            color = ColorPaletteKt.getAsh(receiver$0, composer, $changed & 14);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(436899515);
            color = ColorPaletteKt.getStone(receiver$0, composer, $changed & 14);
            composer.endReplaceableGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return color;
    }

    public static final long getWindowBackground(Colors receiver$0, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(receiver$0, "<this>");
        composer.startReplaceableGroup(-1752259919);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1752259919, $changed, -1, "co.pridalor.ui.compose.theme.<get-windowBackground> (Color.kt:11)");
        }

        // Neither side of this conditional has its own w/O pair. Only the method-level pair wraps
        // it.
        long color = receiver$0.isLight() ? ColorPaletteKt.getIce(receiver$0, composer, $changed & 14) : Color.Companion.a();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return color;
    }

    public static final long getDivider(Colors receiver$0, Composer composer, int $changed) {
        long color;
        Intrinsics.checkNotNullParameter(receiver$0, "<this>");
        composer.startReplaceableGroup(-553647305);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-553647305, $changed, -1, "co.pridalor.ui.compose.theme.<get-divider> (Color.kt:20)");
        }

        // Both branches open with w but do not close it. The single O after the if/else closes
        // whichever one ran. A new branch needs its own w and must not add its own O.
        if (receiver$0.isLight()) {
            composer.startReplaceableGroup(1393021643);
            color = ColorPaletteKt.getIce(receiver$0, composer, $changed & 14);
        } else {
            composer.startReplaceableGroup(1393021656);
            // This is the same expression as the non-o branch of getSubtext. Change both together
            // if divider and subtext should keep matching in that mode.
            color = Color.copy-wmQWz5c$default(ColorPaletteKt.getIce(receiver$0, composer, $changed & 14), AppTheme.INSTANCE.getDimens(composer, 6).n(), 0.0f, 0.0f, 0.0f, 14, null);
        }
        composer.endReplaceableGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return color;
    }

    public static final long getSubtext(Colors receiver$0, Composer composer, int $changed) {
        long color;
        Intrinsics.checkNotNullParameter(receiver$0, "<this>");
        composer.startReplaceableGroup(-247294497);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-247294497, $changed, -1, "co.pridalor.ui.compose.theme.<get-subtext> (Color.kt:33)");
        }

        if (receiver$0.isLight()) {
            composer.startReplaceableGroup(-763895876);
            color = ColorPaletteKt.getAsh(receiver$0, composer, $changed & 14);
        } else {
            composer.startReplaceableGroup(-763895863);
            // Shares the dark-mode derivation with getDivider. The dimens lookup passes a fixed 6
            // rather than the caller's $changed.
            color = Color.copy-wmQWz5c$default(ColorPaletteKt.getIce(receiver$0, composer, $changed & 14), AppTheme.INSTANCE.getDimens(composer, 6).n(), 0.0f, 0.0f, 0.0f, 14, null);
        }
        composer.endReplaceableGroup();

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return color;
    }

    /**
     * Any int is accepted. The choice repeats every 10 indices, and zero and negative remainders
     * fall to the default colour.
     */
    public static final PaletteColor promptOptionBarColorForIndex(int index, Composer composer, int $changed) {
        composer.startReplaceableGroup(71750952);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(71750952, $changed, -1, "co.pridalor.ui.compose.theme.promptOptionBarColorForIndex (Color.kt:36)");
        }

        PaletteColors colors = PaletteColors.instance;
        PaletteColor color;
        // For example, 11 % 10 = 1 gives getOptionColorOne, 10 gives 0 and hits default, and -3
        // keeps its sign in Java, so it also hits default.
        switch (index % 10) {
            case 1:
                // Each case uses its own number with w and closes it before break. Keep one pair
                // per case so the cases stay distinct.
                composer.startReplaceableGroup(-899177281);
                color = colors.getOptionColorOne(composer, 0);
                composer.endReplaceableGroup();
                break;
            case 2:
                composer.startReplaceableGroup(-899177254);
                color = colors.getOptionColorTwo(composer, 0);
                composer.endReplaceableGroup();
                break;
            case 3:
                composer.startReplaceableGroup(-899177229);
                color = colors.getOptionColorThree(composer, 0);
                composer.endReplaceableGroup();
                break;
            case 4:
                composer.startReplaceableGroup(-899177204);
                color = colors.getOptionColorFour(composer, 0);
                composer.endReplaceableGroup();
                break;
            case 5:
                composer.startReplaceableGroup(-899177181);
                color = colors.getOptionColorFive(composer, 0);
                composer.endReplaceableGroup();
                break;
            case 6:
                composer.startReplaceableGroup(-899177159);
                color = colors.getOptionColorSix(composer, 0);
                composer.endReplaceableGroup();
                break;
            case 7:
                composer.startReplaceableGroup(-899177135);
                color = colors.getOptionColorSeven(composer, 0);
                composer.endReplaceableGroup();
                break;
            case 8:
                composer.startReplaceableGroup(-899177111);
                color = colors.getOptionColorEight(composer, 0);
                composer.endReplaceableGroup();
                break;
            case 9:
                composer.startReplaceableGroup(-899177089);
                color = colors.getOptionColorNine(composer, 0);
                composer.endReplaceableGroup();
                break;
            default:
                composer.startReplaceableGroup(-899177062);
                color = colors.getOptionColorDefault(composer, 0);
                composer.endReplaceableGroup();
                break;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
    return color;
    }

    public static final long getChevron(Colors receiver$0, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter(receiver$0, "<this>");
        composer.startReplaceableGroup(612736635);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(612736635, $changed, -1, "co.pridalor.ui.compose.theme.<get-chevron> (Color.kt:30)");
        }

        // Stone is returned whatever o() reports, unlike the text colours, which switch on it.
        long stone = ColorPaletteKt.getStone(receiver$0, composer, $changed & 14);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        composer.endReplaceableGroup();
        return stone;
    }
}
