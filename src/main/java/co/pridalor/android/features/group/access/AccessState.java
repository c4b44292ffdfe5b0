/*
 * Access state with a single variant, Granted. Granted is one shared instance, so callers can
 * check it by identity or with instanceof.
 */
package co.pridalor.android.features.group.access;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AccessState {


    private AccessState() {
    }

    public AccessState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Granted extends AccessState {
        public static final Granted INSTANCE = new Granted();

        private Granted() {
            super(null);
        }
    }

}
