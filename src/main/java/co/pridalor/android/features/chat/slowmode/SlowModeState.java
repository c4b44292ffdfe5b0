/*
 * A closed set of slow-mode states: three stateless singletons and CountingDown, which carries a
 * non-null text. The base constructor is private. Subclasses reach it through the
 * DefaultConstructorMarker overload by passing null. CountingDown compares and hashes by its text
 * alone.
 */
package co.pridalor.android.features.chat.slowmode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SlowModeState {

    public static final class Available extends SlowModeState {
        public static final Available INSTANCE = new Available();

        private Available() {
            super(null);
        }
    }

    public static final class CountingDown extends SlowModeState {
        private final String countDownText;

        public final String getCountDownText() {
            return countDownText;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }

            if (!(o instanceof CountingDown)) {
                return false;
            }

            final CountingDown countingDown = (CountingDown) o;

            if (!Intrinsics.areEqual(countDownText, countingDown.countDownText)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Because the hash starts at 0, it reduces to countDownText.hashCode(), which matches
            // equals comparing only that text.
            int hash = 0;
            hash = 31 * hash + countDownText.hashCode();
            return hash;
        }

        @Override
        public String toString() {
            // The printed label is SlowModeCountDownState, not the class name.
            return "SlowModeCountDownState(" +
                    "countDownText=" + countDownText +
                    ")";
        }

        public CountingDown(String countDownText) {
            super(null);
            Intrinsics.checkNotNullParameter(countDownText, "countDownText");

            this.countDownText = countDownText;
        }
    }

    public static final class Unavailable extends SlowModeState {
        public static final Unavailable INSTANCE = new Unavailable();

        private Unavailable() {
            super(null);
        }
    }

    public static final class Unknown extends SlowModeState {
        public static final Unknown INSTANCE = new Unknown();

        private Unknown() {
            super(null);
        }
    }

    private SlowModeState() {
    }

    /**
     * super(null) in each subclass resolves to this overload because it is the only one that takes
     * an argument. The marker value is ignored.
     */
    public SlowModeState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
