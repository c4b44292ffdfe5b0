package com.pridalor.design.system.colors;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Fixed set of color keys grouped by family. Each key is a singleton whose marker interface tells
 * ColorRegistry which shade map to read.
 */
public final class ColorPalette {

    public static final ColorPalette INSTANCE = new ColorPalette();

    private ColorPalette() {}

    /**
     * The primary family has a single key.
     */
    private static final List<PrimaryOcean> primaryColors =
            CollectionsKt.listOf(PrimaryOcean.INSTANCE);

    /**
     * The neutral family has a single key, and ColorRegistry also uses it as the fallback for
     * unmatched names.
     */
    private static final List<NeutralComet> neutralColors =
            CollectionsKt.listOf(NeutralComet.INSTANCE);

    /**
     * The search in ColorRegistry visits this list last, so a semantic name that repeats a name
     * from an earlier list is never found by name.
     */
    private static final List<SemanticColor> semanticColors = CollectionsKt.listOf(new SemanticColor[]{
            SemanticError.INSTANCE,
            SemanticWarning.INSTANCE,
            SemanticSuccess.INSTANCE,
            SemanticAccent.INSTANCE
    });

    /**
     * getSchemeByIndex indexes into this list by position, so reordering, inserting or removing an
     * entry changes which color an existing index maps to. Its size is also the divisor for
     * wrapping.
     */
    private static final List<SecondaryColor> secondaryColors = CollectionsKt.listOf(new SecondaryColor[]{
            SecondaryScarlet.INSTANCE,
            SecondaryTangerine.INSTANCE,
            SecondaryPumpkin.INSTANCE,
            SecondarySunglow.INSTANCE,
            SecondaryStraw.INSTANCE,
            SecondaryKhaki.INSTANCE,
            SecondaryPear.INSTANCE,
            SecondaryMantis.INSTANCE,
            SecondarySpring.INSTANCE,
            SecondaryFrog.INSTANCE,
            SecondaryJungle.INSTANCE,
            SecondaryCapri.INSTANCE,
            SecondaryAqua.INSTANCE,
            SecondaryPicton.INSTANCE,
            SecondarySky.INSTANCE,
            SecondaryHorizon.INSTANCE,
            SecondaryAero.INSTANCE,
            SecondaryPigeon.INSTANCE,
            SecondaryLapis.INSTANCE,
            SecondaryLilac.INSTANCE,
            SecondaryLavender.INSTANCE,
            SecondaryOrchid.INSTANCE,
            SecondaryIris.INSTANCE,
            SecondaryCandy.INSTANCE,
            SecondaryMandy.INSTANCE,
            SecondaryCerise.INSTANCE,
            SecondaryBlush.INSTANCE,
            SecondaryRose.INSTANCE,
            SecondaryCrimson.INSTANCE
    });

    public List<PrimaryOcean> getPrimaryColors() {
        return primaryColors;
    }

    public List<NeutralComet> getNeutralColors() {
        return neutralColors;
    }

    public List<SemanticColor> getSemanticColors() {
        return semanticColors;
    }

    public List<SecondaryColor> getSecondaryColors() {
        return secondaryColors;
    }

    /**
     * Keys have private constructors and do not override equals, so INSTANCE is the only value,
     * and the registry cache matches keys by identity.
     */
    public static final class PrimaryOcean implements PrimaryColor {
        public static final PrimaryOcean INSTANCE = new PrimaryOcean();
        /**
         * Names take the form family-color. The registry matches the full string in findByName and
         * the part after a hyphen in findByNameSuffix.
         */
        private static final String NAME = "primary-ocean";
        private PrimaryOcean() {}
        @Override public String getName() { return NAME; }
    }

    /**
     * Also the default key returned by ColorRegistry's name lookups when nothing matches.
     */
    public static final class NeutralComet implements NeutralColor {
        public static final NeutralComet INSTANCE = new NeutralComet();
        private static final String NAME = "neutral-comet";
        private NeutralComet() {}
        @Override public String getName() { return NAME; }
    }

    /**
     * Semantic keys resolve through the basic color shades map, not a family map of their own.
     */
    public static final class SemanticError implements SemanticColor {
        public static final SemanticError INSTANCE = new SemanticError();
        private static final String NAME = "semantic-error";
        private SemanticError() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SemanticWarning implements SemanticColor {
        public static final SemanticWarning INSTANCE = new SemanticWarning();
        private static final String NAME = "semantic-warning";
        private SemanticWarning() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SemanticSuccess implements SemanticColor {
        public static final SemanticSuccess INSTANCE = new SemanticSuccess();
        private static final String NAME = "semantic-success";
        private SemanticSuccess() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SemanticAccent implements SemanticColor {
        public static final SemanticAccent INSTANCE = new SemanticAccent();
        private static final String NAME = "semantic-accent";
        private SemanticAccent() {}
        @Override public String getName() { return NAME; }
    }

    /**
     * Index 0 for getSchemeByIndex, and the target for any index that is a multiple of 29.
     */
    public static final class SecondaryScarlet implements SecondaryColor {
        public static final SecondaryScarlet INSTANCE = new SecondaryScarlet();
        private static final String NAME = "secondary-scarlet";
        private SecondaryScarlet() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryTangerine implements SecondaryColor {
        public static final SecondaryTangerine INSTANCE = new SecondaryTangerine();
        private static final String NAME = "secondary-tangerine";
        private SecondaryTangerine() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryPumpkin implements SecondaryColor {
        public static final SecondaryPumpkin INSTANCE = new SecondaryPumpkin();
        private static final String NAME = "secondary-pumpkin";
        private SecondaryPumpkin() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondarySunglow implements SecondaryColor {
        public static final SecondarySunglow INSTANCE = new SecondarySunglow();
        private static final String NAME = "secondary-sunglow";
        private SecondarySunglow() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryStraw implements SecondaryColor {
        public static final SecondaryStraw INSTANCE = new SecondaryStraw();
        private static final String NAME = "secondary-straw";
        private SecondaryStraw() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryKhaki implements SecondaryColor {
        public static final SecondaryKhaki INSTANCE = new SecondaryKhaki();
        private static final String NAME = "secondary-khaki";
        private SecondaryKhaki() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryPear implements SecondaryColor {
        public static final SecondaryPear INSTANCE = new SecondaryPear();
        private static final String NAME = "secondary-pear";
        private SecondaryPear() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryMantis implements SecondaryColor {
        public static final SecondaryMantis INSTANCE = new SecondaryMantis();
        private static final String NAME = "secondary-mantis";
        private SecondaryMantis() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondarySpring implements SecondaryColor {
        public static final SecondarySpring INSTANCE = new SecondarySpring();
        private static final String NAME = "secondary-spring";
        private SecondarySpring() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryFrog implements SecondaryColor {
        public static final SecondaryFrog INSTANCE = new SecondaryFrog();
        private static final String NAME = "secondary-frog";
        private SecondaryFrog() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryJungle implements SecondaryColor {
        public static final SecondaryJungle INSTANCE = new SecondaryJungle();
        private static final String NAME = "secondary-jungle";
        private SecondaryJungle() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryCapri implements SecondaryColor {
        public static final SecondaryCapri INSTANCE = new SecondaryCapri();
        private static final String NAME = "secondary-capri";
        private SecondaryCapri() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryAqua implements SecondaryColor {
        public static final SecondaryAqua INSTANCE = new SecondaryAqua();
        private static final String NAME = "secondary-aqua";
        private SecondaryAqua() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryPicton implements SecondaryColor {
        public static final SecondaryPicton INSTANCE = new SecondaryPicton();
        private static final String NAME = "secondary-picton";
        private SecondaryPicton() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondarySky implements SecondaryColor {
        public static final SecondarySky INSTANCE = new SecondarySky();
        private static final String NAME = "secondary-sky";
        private SecondarySky() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryHorizon implements SecondaryColor {
        public static final SecondaryHorizon INSTANCE = new SecondaryHorizon();
        private static final String NAME = "secondary-horizon";
        private SecondaryHorizon() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryAero implements SecondaryColor {
        public static final SecondaryAero INSTANCE = new SecondaryAero();
        private static final String NAME = "secondary-aero";
        private SecondaryAero() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryPigeon implements SecondaryColor {
        public static final SecondaryPigeon INSTANCE = new SecondaryPigeon();
        private static final String NAME = "secondary-pigeon";
        private SecondaryPigeon() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryLapis implements SecondaryColor {
        public static final SecondaryLapis INSTANCE = new SecondaryLapis();
        private static final String NAME = "secondary-lapis";
        private SecondaryLapis() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryLilac implements SecondaryColor {
        public static final SecondaryLilac INSTANCE = new SecondaryLilac();
        private static final String NAME = "secondary-lilac";
        private SecondaryLilac() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryLavender implements SecondaryColor {
        public static final SecondaryLavender INSTANCE = new SecondaryLavender();
        private static final String NAME = "secondary-lavender";
        private SecondaryLavender() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryOrchid implements SecondaryColor {
        public static final SecondaryOrchid INSTANCE = new SecondaryOrchid();
        private static final String NAME = "secondary-orchid";
        private SecondaryOrchid() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryIris implements SecondaryColor {
        public static final SecondaryIris INSTANCE = new SecondaryIris();
        private static final String NAME = "secondary-iris";
        private SecondaryIris() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryCandy implements SecondaryColor {
        public static final SecondaryCandy INSTANCE = new SecondaryCandy();
        private static final String NAME = "secondary-candy";
        private SecondaryCandy() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryMandy implements SecondaryColor {
        public static final SecondaryMandy INSTANCE = new SecondaryMandy();
        private static final String NAME = "secondary-mandy";
        private SecondaryMandy() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryCerise implements SecondaryColor {
        public static final SecondaryCerise INSTANCE = new SecondaryCerise();
        private static final String NAME = "secondary-cerise";
        private SecondaryCerise() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryBlush implements SecondaryColor {
        public static final SecondaryBlush INSTANCE = new SecondaryBlush();
        private static final String NAME = "secondary-blush";
        private SecondaryBlush() {}
        @Override public String getName() { return NAME; }
    }

    public static final class SecondaryRose implements SecondaryColor {
        public static final SecondaryRose INSTANCE = new SecondaryRose();
        private static final String NAME = "secondary-rose";
        private SecondaryRose() {}
        @Override public String getName() { return NAME; }
    }

    /**
     * Last entry, index 28. Adding a key after it extends the range without changing existing
     * indexes.
     */
    public static final class SecondaryCrimson implements SecondaryColor {
        public static final SecondaryCrimson INSTANCE = new SecondaryCrimson();
        private static final String NAME = "secondary-crimson";
        private SecondaryCrimson() {}
        @Override public String getName() { return NAME; }
    }
}
