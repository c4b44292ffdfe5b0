package com.pridalor.welnovel.design.system.colors;

import label.AdditionalLabelKt;
import label.LabelSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A closed set of singletons, since the private constructor limits subclasses to the nested
 * colors.
 */
public abstract class NamedColor implements LabelSource {
    private NamedColor() {}

    /**
     * The marker is ignored and subclasses pass null.
     */
    public NamedColor(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * There is no equals override, so instances compare by identity, and the single INSTANCE is
     * what works as a map key in ColorResolver.
     */
    public static final class OrangeColor extends NamedColor {
        public static final OrangeColor INSTANCE = new OrangeColor();
        /**
         * INSTANCE is built before NAME is assigned, so the constructor must not read NAME.
         * getName reads it later, when it is set.
         */
        private static final String NAME = AdditionalLabelKt.additionalLabel("orange");
        private OrangeColor() { super(null); }
        @Override
        public String getName() { return NAME; }
    }

    public static final class LimeColor extends NamedColor {
        public static final LimeColor INSTANCE = new LimeColor();
        private static final String NAME = AdditionalLabelKt.additionalLabel("lime");
        private LimeColor() { super(null); }
        @Override
        public String getName() { return NAME; }
    }

    public static final class AquaColor extends NamedColor {
        public static final AquaColor INSTANCE = new AquaColor();
        private static final String NAME = AdditionalLabelKt.additionalLabel("aqua");
        private AquaColor() { super(null); }
        @Override
        public String getName() { return NAME; }
    }

    public static final class OceanColor extends NamedColor {
        public static final OceanColor INSTANCE = new OceanColor();
        private static final String NAME = AdditionalLabelKt.additionalLabel("ocean");
        private OceanColor() { super(null); }
        @Override
        public String getName() { return NAME; }
    }

    public static final class PinkColor extends NamedColor {
        public static final PinkColor INSTANCE = new PinkColor();
        private static final String NAME = AdditionalLabelKt.additionalLabel("pink");
        private PinkColor() { super(null); }
        @Override
        public String getName() { return NAME; }
    }

    public static final class ForestColor extends NamedColor {
        public static final ForestColor INSTANCE = new ForestColor();
        private static final String NAME = AdditionalLabelKt.additionalLabel("forest");
        private ForestColor() { super(null); }
        @Override
        public String getName() { return NAME; }
    }

    public static final class YellowColor extends NamedColor {
        public static final YellowColor INSTANCE = new YellowColor();
        private static final String NAME = AdditionalLabelKt.additionalLabel("yellow");
        private YellowColor() { super(null); }
        @Override
        public String getName() { return NAME; }
    }
}
