/*
 * Describes what the user did on a welcome screen: continue, sign in or skip, each tagged with the
 * WelcomeScreen it happened on. The base class stores the screen, and each subclass stores the
 * same value again in its own field and overrides getScreen to return that copy. equals, hashCode
 * and toString use only the subclass fields. The screen is never null-checked, and every hashCode
 * maps a null screen to 0.
 */
package co.pridalor.android.features.onboarding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class WelcomeAction {
    private final WelcomeScreen screen;

    public static final class ContinueAction extends WelcomeAction {
        private final boolean fromScrolling;
        private final WelcomeScreen screen;

        public ContinueAction(WelcomeScreen welcomeScreen, boolean fromScrolling) {
            super(welcomeScreen, (DefaultConstructorMarker) null);
            this.screen = welcomeScreen;
            this.fromScrolling = fromScrolling;
        }

        /**
         * Bit 2 of defaultsMask means fromScrolling was omitted and defaults to false. Mask 2 with
         * true still yields false, while mask 0 keeps the passed value; other bits have no effect.
         */
        public ContinueAction(WelcomeScreen welcomeScreen, boolean fromScrolling, int defaultsMask, DefaultConstructorMarker marker) {
            this(welcomeScreen, (defaultsMask & 2) != 0 ? false : fromScrolling);
        }

        public final boolean getFromScrolling() {
            return this.fromScrolling;
        }

        @Override
        public WelcomeScreen getScreen() {
            return this.screen;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContinueAction)) {
                return false;
            }
            ContinueAction continueAction = (ContinueAction) obj;
            // Null-safe screen comparison. A ContinueAction never equals a SignInAction or
            // SkipAction, even on the same screen, because the instanceof check names the exact
            // final class.
            if (!Intrinsics.areEqual(this.screen, continueAction.screen)) {
                return false;
            }
            return this.fromScrolling == continueAction.fromScrolling;
        }

        @Override
        public int hashCode() {
            WelcomeScreen welcomeScreen = this.screen;
            int hashCode;
            if (welcomeScreen == null) {
                hashCode = 0;
            } else {
                hashCode = welcomeScreen.hashCode();
            }
            // Screen hash times 31, plus 1 when fromScrolling is set; for a null screen with
            // fromScrolling true the result is 1.
            return (hashCode * 31) + (this.fromScrolling ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Continue(screen=" + this.screen + ", fromScrolling=" + this.fromScrolling + ')';
        }
    }

    public static final class SignInAction extends WelcomeAction {
        private final WelcomeScreen screen;

        public SignInAction(WelcomeScreen welcomeScreen) {
            super(welcomeScreen, (DefaultConstructorMarker) null);
            this.screen = welcomeScreen;
        }

        @Override
        public WelcomeScreen getScreen() {
            return this.screen;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SignInAction)) {
                return false;
            }
            // Equal only to another SignInAction whose screen is equal, or also null.
            return Intrinsics.areEqual(this.screen, ((SignInAction) obj).screen);
        }

        @Override
        public int hashCode() {
            WelcomeScreen welcomeScreen = this.screen;
            if (welcomeScreen == null) {
                return 0;
            }
            // The hash is just the screen's hash, so a SignInAction and a SkipAction on the same
            // screen collide but still differ under equals.
            return welcomeScreen.hashCode();
        }

        @Override
        public String toString() {
            return "SignIn(screen=" + this.screen + ')';
        }
    }

    public static final class SkipAction extends WelcomeAction {
        private final WelcomeScreen screen;

        public SkipAction(WelcomeScreen welcomeScreen) {
            super(welcomeScreen, (DefaultConstructorMarker) null);
            this.screen = welcomeScreen;
        }

        @Override
        public WelcomeScreen getScreen() {
            return this.screen;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SkipAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.screen, ((SkipAction) obj).screen);
        }

        @Override
        public int hashCode() {
            WelcomeScreen welcomeScreen = this.screen;
            if (welcomeScreen == null) {
                return 0;
            }
            return welcomeScreen.hashCode();
        }

        @Override
        public String toString() {
            return "Skip(screen=" + this.screen + ')';
        }
    }

    /**
     * The marker is unused; this public path lets the nested subclasses reach the private
     * constructor that stores the screen.
     */
    public WelcomeAction(WelcomeScreen welcomeScreen, DefaultConstructorMarker marker) {
        this(welcomeScreen);
    }

    private WelcomeAction(WelcomeScreen welcomeScreen) {
        this.screen = welcomeScreen;
    }

    /**
     * Subclasses override this with their own field, which their constructors set to the same
     * screen.
     */
    public WelcomeScreen getScreen() {
        return this.screen;
    }
}
