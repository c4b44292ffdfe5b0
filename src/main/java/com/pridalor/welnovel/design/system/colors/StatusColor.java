package com.pridalor.welnovel.design.system.colors;

import label.LabelSource;
import label.StatusLabelKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A closed family of four singletons. ColorResolver looks these up in the palette shades map, so
 * each needs an entry there.
 */
public abstract class StatusColor implements LabelSource {
    private StatusColor() {}

    public StatusColor(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Compared by identity, since there is no equals override, so INSTANCE is the only usable key.
     */
    public static final class ErrorStatusColor extends StatusColor {
        public static final ErrorStatusColor INSTANCE = new ErrorStatusColor();
        /**
         * Assigned after INSTANCE is built, so the constructor must not read NAME.
         */
        private static final String NAME = StatusLabelKt.statusLabel("error");
        private ErrorStatusColor() {
            super(null);
        }

        @Override
        public String getName() { return NAME; }
    }

    public static final class WarningStatusColor extends StatusColor {
        public static final WarningStatusColor INSTANCE = new WarningStatusColor();
        private static final String NAME = StatusLabelKt.statusLabel("warning");
        private WarningStatusColor() {
            super(null);
        }

        @Override
        public String getName() { return NAME; }
    }

    public static final class SuccessStatusColor extends StatusColor {
        public static final SuccessStatusColor INSTANCE = new SuccessStatusColor();
        private static final String NAME = StatusLabelKt.statusLabel("success");
        private SuccessStatusColor() {
            super(null);
        }

        @Override
        public String getName() { return NAME; }
    }

    public static final class InfoStatusColor extends StatusColor {
        public static final InfoStatusColor INSTANCE = new InfoStatusColor();
        private static final String NAME = StatusLabelKt.statusLabel("info");
        private InfoStatusColor() {
            super(null);
        }

        @Override
        public String getName() { return NAME; }
    }
}
