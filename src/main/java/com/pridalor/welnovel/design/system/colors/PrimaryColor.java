package com.pridalor.welnovel.design.system.colors;

import label.LabelSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A closed family with one singleton, PrimarySapphire, resolved from the primary shades map.
 */
public abstract class PrimaryColor implements LabelSource {
    private PrimaryColor() {}

    public PrimaryColor(DefaultConstructorMarker marker) {
        this();
    }

    public static final class PrimarySapphire extends PrimaryColor {
        public static final PrimarySapphire INSTANCE = new PrimarySapphire();
        /**
         * A literal name rather than one built by a label helper.
         */
        private static final String NAME = "primary-sapphire";

        private PrimarySapphire() {
            super(null);
        }

        @Override
        public String getName() { return NAME; }
    }
}
