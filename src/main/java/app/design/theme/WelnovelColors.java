package app.design.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.pridalor.welnovel.design.system.ThemeKt;
import com.pridalor.welnovel.design.system.colors.ColorResolver;
import com.pridalor.welnovel.design.system.colors.NamedColor;
import com.pridalor.welnovel.design.system.colors.NeutralColor;
import com.pridalor.welnovel.design.system.colors.PrimaryColor;
import com.pridalor.welnovel.design.system.colors.StatusColor;

import label.LabelSource;

import tokens.ColorScheme;

/**
 * Singleton of named palettes. The getters differ only in the LabelSource they pass and their key.
 * Nothing is cached, so every call builds a fresh WelnovelColor.
 */
public final class WelnovelColors {
    public static final int $stable = 0;
    public static final WelnovelColors INSTANCE = new WelnovelColors();

    private WelnovelColors() {
    }

    /**
     * Looks the palette up through ThemeKt.getLocalColorPalette(). The cast throws
     * ClassCastException if that value is not a ColorResolver.
     */
    private final WelnovelColor paletteFor(LabelSource labelSource, Composer composer, int i) {
        composer.startReplaceableGroup(213769370);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(213769370, i, -1, "com.pridalor.welnovel.design.system.WelnovelColors.byType (ColorPalette.kt:95)");
        }
        // The flags passed on are fixed at ColorScheme.$stable | 48, which sets bits 4 and 5. This
        // method's own i reaches only Z.
        WelnovelColor fromPalette = WelnovelColor.factory.fromPalette(((ColorResolver) composer.consume(ThemeKt.getLocalColorPalette())).getColors(labelSource), composer, ColorScheme.$stable | 48);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromPalette;
    }

    public final WelnovelColor getComet(Composer composer, int i) {
        composer.startReplaceableGroup(135353475);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(135353475, i, -1, "com.pridalor.welnovel.design.system.WelnovelColors.<get-Comet> (ColorPalette.kt:68)");
        }
        // Moves bits 1 to 3 of the caller's i up three places into bits 4 to 6, then sets bits 1
        // and 2 (the 6). For example, i = 1 gives 6, i = 2 gives 22 and i = 15 gives 118. Every
        // getter uses the same formula.
        WelnovelColor paletteFor = paletteFor(NeutralColor.NeutralComet.INSTANCE, composer, ((i << 3) & 112) | 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return paletteFor;
    }

    public final WelnovelColor getError(Composer composer, int i) {
        composer.startReplaceableGroup(42697603);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(42697603, i, -1, "com.pridalor.welnovel.design.system.WelnovelColors.<get-Error> (ColorPalette.kt:71)");
        }
        WelnovelColor paletteFor = paletteFor(StatusColor.ErrorStatusColor.INSTANCE, composer, ((i << 3) & 112) | 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return paletteFor;
    }

    public final WelnovelColor getInfo(Composer composer, int i) {
        composer.startReplaceableGroup(870341063);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(870341063, i, -1, "com.pridalor.welnovel.design.system.WelnovelColors.<get-Info> (ColorPalette.kt:77)");
        }
        WelnovelColor paletteFor = paletteFor(StatusColor.InfoStatusColor.INSTANCE, composer, ((i << 3) & 112) | 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return paletteFor;
    }

    public final WelnovelColor getOcean(Composer composer, int i) {
        composer.startReplaceableGroup(419341635);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(419341635, i, -1, "com.pridalor.welnovel.design.system.WelnovelColors.<get-Ocean> (ColorPalette.kt:80)");
        }
        WelnovelColor paletteFor = paletteFor(NamedColor.OceanColor.INSTANCE, composer, ((i << 3) & 112) | 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return paletteFor;
    }

    public final WelnovelColor getSapphire(Composer composer, int i) {
        composer.startReplaceableGroup(1391197087);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1391197087, i, -1, "com.pridalor.welnovel.design.system.WelnovelColors.<get-Sapphire> (ColorPalette.kt:66)");
        }
        WelnovelColor paletteFor = paletteFor(PrimaryColor.PrimarySapphire.INSTANCE, composer, ((i << 3) & 112) | 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return paletteFor;
    }
}
