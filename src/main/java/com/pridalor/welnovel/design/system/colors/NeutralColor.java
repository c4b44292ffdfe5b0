package com.pridalor.welnovel.design.system.colors;

import label.LabelSource;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A closed family with one singleton, NeutralComet.
 */
public abstract class NeutralColor implements LabelSource {
    private NeutralColor() {}

    public NeutralColor(DefaultConstructorMarker marker) {
        this();
    }

    public static final class NeutralComet extends NeutralColor {
        public static final NeutralComet INSTANCE = new NeutralComet();
        /**
         * A literal name, unlike the named and status colors, which build theirs through a label
         * helper.
         */
        private static final String NAME = "neutral-comet";

        private NeutralComet () {
            super(null);
        }

        @Override
        public String getName() { return NAME; }
    }
}
