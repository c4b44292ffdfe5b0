/*
 * Defines two one-shot effects, Confirm and Dismiss, each one shared instance behind a private
 * constructor. Neither overrides equals, so they compare by identity, which works because only
 * INSTANCE exists.
 */
package com.pridalor.android.feature_config.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeatureConfigEffect {

    public static final class Confirm extends FeatureConfigEffect {
        public static final Confirm INSTANCE = new Confirm();

        private Confirm() {
            super(null);
        }
    }

    public static final class Dismiss extends FeatureConfigEffect {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    private FeatureConfigEffect() {
    }

    public FeatureConfigEffect(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
