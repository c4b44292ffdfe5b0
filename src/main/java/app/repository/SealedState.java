/*
 * A base type for states. Its constructor is reached only through the public one that takes a
 * DefaultConstructorMarker. Idle is the only state defined here and has a single shared instance.
 */
package app.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SealedState {

    public static final class Idle extends SealedState {

        /**
         * The constructor is private, so this field is the only way to get an Idle, and a state
         * can be checked for Idle by identity.
         */
        public static final Idle instance = new Idle();

        private Idle() {
            // Passing null selects the marker-taking superclass constructor, which forwards to the
            // private one.
            super(null);
        }
    }

    private SealedState() {
    }

    public /* synthetic */ SealedState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

}
