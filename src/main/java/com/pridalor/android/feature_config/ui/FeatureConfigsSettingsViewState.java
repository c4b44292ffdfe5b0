/*
 * Holds the settings view state: an optional item in firebaseConfigValue and a required list of
 * feature config items. EMPTY_STATE has no item and an empty list, and Companion.getEmpty returns
 * it. Equality and hashing cover both fields, so two states holding equal items compare equal.
 */
package com.pridalor.android.feature_config.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import configitems.FeatureConfigItem;

public final class FeatureConfigsSettingsViewState {
    public static final Companion Companion = new Companion(null);
    public static final int ITEM_SLOTS = 8;
    /**
     * Built with a null item and an empty list, so code reading any state must allow
     * firebaseConfigValue to be missing.
     */
    public static final FeatureConfigsSettingsViewState EMPTY_STATE = new FeatureConfigsSettingsViewState(null, CollectionsKt.emptyList());
    private final List<FeatureConfigItem> featureConfigItems;
    private final FeatureConfigItem firebaseConfigValue;

    public FeatureConfigsSettingsViewState(FeatureConfigItem featureConfigItem, List<FeatureConfigItem> featureConfigItems) {
        Intrinsics.checkNotNullParameter(featureConfigItems, "featureConfigItems");
        // May be null; only the list is checked for null.
        this.firebaseConfigValue = featureConfigItem;
        this.featureConfigItems = featureConfigItems;
    }

    public final List<FeatureConfigItem> getFeatureConfigItems() {
        return this.featureConfigItems;
    }

    public final FeatureConfigItem getFirebaseConfigValue() {
        return this.firebaseConfigValue;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof FeatureConfigsSettingsViewState) && Intrinsics.areEqual(this.firebaseConfigValue, ((FeatureConfigsSettingsViewState) obj).firebaseConfigValue) && Intrinsics.areEqual(this.featureConfigItems, ((FeatureConfigsSettingsViewState) obj).featureConfigItems);
        }
        return true;
    }

    public int hashCode() {
        FeatureConfigItem featureConfigItem = this.firebaseConfigValue;
        // A null item adds 0, so EMPTY_STATE hashes to 0*31 plus the hash of Kotlin's empty list,
        // which is 1.
        return ((featureConfigItem == null ? 0 : featureConfigItem.hashCode()) * 31) + this.featureConfigItems.hashCode();
    }

    public String toString() {
        return "FeatureConfigsSettingsViewState(firebaseConfigValue=" + this.firebaseConfigValue + ", featureConfigItems=" + this.featureConfigItems + ')';
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns the same shared instance on every call rather than building a new one.
         */
        public final FeatureConfigsSettingsViewState getEmpty() {
            return FeatureConfigsSettingsViewState.EMPTY_STATE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
