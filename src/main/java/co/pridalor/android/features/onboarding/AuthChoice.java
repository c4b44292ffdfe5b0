/*
 * Maps two boolean flags to one of four singleton outcomes. The outcomes sit under two abstract
 * branches, so callers can match either on the branch or on the exact case. Factory.create is the
 * only shown place that picks a case. Every case is a single INSTANCE, so results can be compared
 * by identity.
 */
package co.pridalor.android.features.onboarding;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AuthChoice {

    /**
     * Shared factory; the null argument fills the unused marker parameter of the public
     * constructor.
     */
    public static final Factory FACTORY = new Factory(null);

    public static abstract class BasicChoice extends AuthChoice {

        public static final class BasicNone extends BasicChoice {
            public static final BasicNone INSTANCE = new BasicNone();

            private BasicNone() {
                super(null);
            }
        }

        public static final class BasicOnly extends BasicChoice {
            public static final BasicOnly INSTANCE = new BasicOnly();

            private BasicOnly() {
                super(null);
            }
        }

        private BasicChoice() {
            super(null);
        }

        public BasicChoice(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Private constructors, plus public ones that take only the unused marker, are the only ways
     * in, and the shown callers of the marker ones are the nested subclasses.
     */
    private AuthChoice() {
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Precedence: both flags give PairBoth, first alone gives PairFirst, neither gives
         * BasicNone, and the remaining case, second alone, falls through to BasicOnly. For example
         * create(false, true) leaves both, firstOnly and none all false and returns BasicOnly.
         */
        public final AuthChoice create(boolean first, boolean second) {
            boolean both;
            boolean firstOnly;
            boolean none = true;
            if (first && second) {
                both = true;
            } else {
                both = false;
            }
            if (first && !second) {
                firstOnly = true;
            } else {
                firstOnly = false;
            }
            if (first || second) {
                none = false;
            }
            if (both) {
                return PairChoice.PairBoth.INSTANCE;
            }
            if (firstOnly) {
                return PairChoice.PairFirst.INSTANCE;
            }
            if (none) {
                return BasicChoice.BasicNone.INSTANCE;
            }
            return BasicChoice.BasicOnly.INSTANCE;
        }
    }

    public static abstract class PairChoice extends AuthChoice {

        public static final class PairBoth extends PairChoice {
            public static final PairBoth INSTANCE = new PairBoth();

            private PairBoth() {
                super(null);
            }
        }

        public static final class PairFirst extends PairChoice {
            public static final PairFirst INSTANCE = new PairFirst();

            private PairFirst() {
                super(null);
            }
        }

        private PairChoice() {
            super(null);
        }

        public PairChoice(DefaultConstructorMarker marker) {
            this();
        }
    }

    public AuthChoice(DefaultConstructorMarker marker) {
        this();
    }
}
