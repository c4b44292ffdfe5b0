package co.pridalor.ui.compose.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.pridalor.design.system.colors.ColorPalette;

/**
 * Groups the named palette colors behind one getter each. All getters have the same structure and
 * differ only in their key, their trace label and their ColorPalette entry.
 */
public final class IRLColors {
    public static final int stable = 0;
    /**
     * The one shared object through which callers reach the getters.
     */
    public static final IRLColors instance = new IRLColors();

    /**
     * Private, so instance stays the only object of this class.
     */
    private IRLColors() {}

    /**
     * Returns the Ocean palette entry as an IRLColor. Every getter in this class needs a Composer
     * from the caller, so it can only be called where one is at hand.
     */
    public final IRLColor getOcean(Composer composer, int i) {
        // This key literal appears again as the first argument of traceEventStart, and no two
        // getters share a key. A new getter needs a fresh key, written identically in both places.
        composer.startReplaceableGroup(-1023287744);
        if (ComposerKt.isTraceInProgress()) {
            // The parameter i is passed only here, so it never changes which color comes back. The
            // label follows the pattern "<class>.<get-Name> (file:line)" and is used only as the
            // trace description.
            ComposerKt.traceEventStart(-1023287744, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Ocean> (ColorPalette.kt:170)");
        }
        // Only the ColorPalette entry differs between getters at this step. Every getter passes
        // the constant 56 unchanged, so the result depends only on the palette key and the
        // composer given.
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.PrimaryOcean.INSTANCE, composer, 56);
        // Uses the same ComposerKt.isTraceInProgress() guard as the trace start above, so ComposerKt.Y is reached
        // on the same condition that let traceEventStart run.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Each getter reaches this call only after the w call on entry, and every path passes
        // through it before returning. An early return, or code between the two that can throw,
        // would skip it, so keep this same shape in every getter below.
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getComet(Composer composer, int i) {
        composer.startReplaceableGroup(-527511040);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-527511040, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Comet> (ColorPalette.kt:172)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.NeutralComet.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    /**
     * Semantic entries (Error, Warning, Success, Accent) read from ColorPalette's Semantic group.
     * The brand entries, Ocean and Comet, come from the Primary and Neutral groups instead.
     */
    public final IRLColor getError(Composer composer, int i) {
        composer.startReplaceableGroup(-1662228736);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1662228736, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Error> (ColorPalette.kt:175)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SemanticError.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getWarning(Composer composer, int i) {
        composer.startReplaceableGroup(-967692224);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-967692224, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Warning> (ColorPalette.kt:177)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SemanticWarning.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getSuccess(Composer composer, int i) {
        composer.startReplaceableGroup(1901997216);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1901997216, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Success> (ColorPalette.kt:179)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SemanticSuccess.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getAccent(Composer composer, int i) {
        composer.startReplaceableGroup(978239150);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(978239150, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Accent> (ColorPalette.kt:181)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SemanticAccent.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    /**
     * From here on, every getter reads a Secondary entry of ColorPalette. The pattern stays the
     * same, with only the key, the label and the palette object changing.
     */
    public final IRLColor getScarlet(Composer composer, int i) {
        composer.startReplaceableGroup(1088168704);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1088168704, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Scarlet> (ColorPalette.kt:184)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryScarlet.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getTangerine(Composer composer, int i) {
        composer.startReplaceableGroup(26791520);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(26791520, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Tangerine> (ColorPalette.kt:186)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryTangerine.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getBlush(Composer composer, int i) {
        composer.startReplaceableGroup(24477696);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(24477696, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Blush> (ColorPalette.kt:236)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryBlush.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getSunglow(Composer composer, int i) {
        composer.startReplaceableGroup(696347232);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(696347232, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Sunglow> (ColorPalette.kt:190)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondarySunglow.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getKhaki(Composer composer, int i) {
        composer.startReplaceableGroup(-1767317056);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1767317056, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Khaki> (ColorPalette.kt:194)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryKhaki.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getPumpkin(Composer composer, int i) {
        composer.startReplaceableGroup(-1512521792);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1512521792, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Pumpkin> (ColorPalette.kt:188)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryPumpkin.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getPear(Composer composer, int i) {
        composer.startReplaceableGroup(-371625802);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-371625802, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Pear> (ColorPalette.kt:196)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryPear.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getMantis(Composer composer, int i) {
        composer.startReplaceableGroup(703705402);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(703705402, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Mantis> (ColorPalette.kt:198)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryMantis.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getSpring(Composer composer, int i) {
        composer.startReplaceableGroup(-1350710616);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1350710616, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Spring> (ColorPalette.kt:200)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondarySpring.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getFrog(Composer composer, int i) {
        composer.startReplaceableGroup(1309101242);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1309101242, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Frog> (ColorPalette.kt:202)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryFrog.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getJungle(Composer composer, int i) {
        composer.startReplaceableGroup(-265489080);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-265489080, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Jungle> (ColorPalette.kt:204)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryJungle.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getCapri(Composer composer, int i) {
        composer.startReplaceableGroup(-506722336);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-506722336, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Capri> (ColorPalette.kt:206)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryCapri.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getAero(Composer composer, int i) {
        composer.startReplaceableGroup(726843264);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(726843264, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Aero> (ColorPalette.kt:216)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryAero.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getPigeon(Composer composer, int i) {
        composer.startReplaceableGroup(-1649489706);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1649489706, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Pigeon> (ColorPalette.kt:218)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryPigeon.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getLilac(Composer composer, int i) {
        composer.startReplaceableGroup(-1597291808);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1597291808, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Lilac> (ColorPalette.kt:222)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryLilac.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getLapis(Composer composer, int i) {
        composer.startReplaceableGroup(2105799776);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2105799776, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Lapis> (ColorPalette.kt:220)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryLapis.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getLavender(Composer composer, int i) {
        composer.startReplaceableGroup(-1938453964);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1938453964, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Lavender> (ColorPalette.kt:224)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryLavender.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }

    public final IRLColor getCerise(Composer composer, int i) {
        composer.startReplaceableGroup(1586209644);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1586209644, i, -1, "co.pridalor.ui.compose.theme.IRLColors.<get-Cerise> (ColorPalette.kt:234)");
        }
        IRLColor fromKey = IRLColor.Companion.fromKey(ColorPalette.SecondaryCerise.INSTANCE, composer, 56);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return fromKey;
    }
}
