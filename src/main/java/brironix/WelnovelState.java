/*
 * Models a closed set of states: the single shared Idle carries no data, while each Input wraps
 * one WelnovelInput, which may be null. Input compares, hashes and prints by that one field, so
 * two Input values holding equal inputs are interchangeable. Idle keeps identity equality, which
 * works because only one Idle exists.
 */
package brironix;

import com.pridalor.android.welnovel.data.entity.WelnovelInput;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed class representing the different states of a Welnovel.
 */
public abstract class WelnovelState {

    /**
     * State without a welnovel input.
     */
    public static final class Idle extends WelnovelState {
        /**
         * The only Idle instance; the private constructor prevents any other, so a reference check
         * against INSTANCE is enough.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    /**
     * State holding a welnovel input.
     */
    public static final class Input extends WelnovelState {
        private final WelnovelInput welnovelInput;

        public Input(WelnovelInput welnovelInput) {
            super(null);
            this.welnovelInput = welnovelInput;
        }

        public final WelnovelInput getWelnovelInput() {
            return this.welnovelInput;
        }

        /**
         * Compares through a null-safe check, so two Input states that both wrap null are equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Input)) {
                return false;
            }
            Input input = (Input) obj;
            if (!Intrinsics.areEqual(this.welnovelInput, input.welnovelInput)) {
                return false;
            }
            return true;
        }

        /**
         * Hashes only welnovelInput, the one field equals compares, so equal states hash alike.
         */
        @Override
        public int hashCode() {
            return this.welnovelInput == null ? 0 : this.welnovelInput.hashCode();
        }

        @Override
        public String toString() {
            return "Input(welnovelInput=" + this.welnovelInput + ')';
        }
    }

    private WelnovelState() {
    }

    /**
     * Subclasses pass null here; the argument is ignored and construction goes straight to the
     * private constructor.
     */
    public WelnovelState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
