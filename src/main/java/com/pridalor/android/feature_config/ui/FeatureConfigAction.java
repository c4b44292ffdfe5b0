/*
 * Defines the actions for feature configs: a single Initial instance and two update actions that
 * each pair a config key with a new value. The two update types share one shape and differ only by
 * class. An UpdateConfigValue therefore never equals an UpdateLocalConfigValue with the same key
 * and value. Both require a non-null key and value, and compare and hash by those two fields.
 */
package com.pridalor.android.feature_config.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FeatureConfigAction {

    public static final class Initial extends FeatureConfigAction {
        /**
         * Single shared instance; with no equals override it compares by identity, which works
         * because the constructor is private.
         */
        public static final Initial INSTANCE = new Initial();

        private Initial() {
            super(null);
        }
    }

    private FeatureConfigAction() {
    }

    /**
     * Subclasses pass null here because the no-argument constructor is private.
     */
    public FeatureConfigAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class UpdateConfigValue extends FeatureConfigAction {
        private final String key;
        private final Object value;

        public UpdateConfigValue(String key, Object value) {
            super(null);
            Intrinsics.checkNotNullParameter(key, "key");
            // A null key or value throws at construction, so the getters never return null.
            Intrinsics.checkNotNullParameter(value, "value");
            this.key = key;
            this.value = value;
        }

        public final String getKey() {
            return this.key;
        }

        public final Object getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                // The value is compared through its own equals, so Boolean.TRUE matches another
                // Boolean true but not the string "true".
                return (obj instanceof UpdateConfigValue) && Intrinsics.areEqual(this.key, ((UpdateConfigValue) obj).key) && Intrinsics.areEqual(this.value, ((UpdateConfigValue) obj).value);
            }
            return true;
        }

        public int hashCode() {
            // A key "a" (hash 97) with Boolean.TRUE (hash 1231) gives 97*31 + 1231 = 4238.
            return (this.key.hashCode() * 31) + this.value.hashCode();
        }

        public String toString() {
            return "UpdateConfigValue(key=" + this.key + ", value=" + this.value + ')';
        }
    }

    public static final class UpdateLocalConfigValue extends FeatureConfigAction {
        private final String key;
        private final Object value;

        public UpdateLocalConfigValue(String key, Object value) {
            super(null);
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(value, "value");
            this.key = key;
            this.value = value;
        }

        public final String getKey() {
            return this.key;
        }

        public final Object getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof UpdateLocalConfigValue) && Intrinsics.areEqual(this.key, ((UpdateLocalConfigValue) obj).key) && Intrinsics.areEqual(this.value, ((UpdateLocalConfigValue) obj).value);
            }
            return true;
        }

        public int hashCode() {
            return (this.key.hashCode() * 31) + this.value.hashCode();
        }

        public String toString() {
            return "UpdateLocalConfigValue(key=" + this.key + ", value=" + this.value + ')';
        }
    }
}
