/*
 * One-off effects of poll creation. The only one here, Empty, is a data-less singleton, and
 * without an equals override it compares by identity.
 */
package co.pridalor.android.features.polls.create;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PollCreateEffect {
    private PollCreateEffect() {}

    public PollCreateEffect(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Empty extends PollCreateEffect {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }
}
