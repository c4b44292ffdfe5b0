/*
 * Lists the user actions and results that drive the onboarding flow as a closed set of types:
 * back, continue and start signals, a birthday change, a contacts sync result and an error. The
 * singletons carry no data and are compared by identity. The others hold the input values and
 * compare by value, so a consumer can match on the type and read the fields through the getters.
 * Every subclass is nested here because the base constructor is private.
 */
package app.auth;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class OnboardingAction {
    private OnboardingAction() {
    }

    /**
     * Delegates to the private constructor; the marker argument is never read.
     */
    public OnboardingAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Back extends OnboardingAction {
        public static final Back INSTANCE = new Back();

        private Back() {
            super(null);
        }
    }

    /**
     * Carries a chosen birth date as three separate integers, stored without range checks.
     */
    public static final class BirthdayChanged extends OnboardingAction {
        private final int year, day, month;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BirthdayChanged)) {
                return false;
            }
            if (year != ((BirthdayChanged) obj).year) {
                return false;
            }
            if (month != ((BirthdayChanged) obj).month) {
                return false;
            }
            if (day != ((BirthdayChanged) obj).day) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Combines year, month and day with multiplier 31; for example 2000, 5, 12 gives (2000
            // × 31 + 5) × 31 + 12 = 1922167.
            return (((year * 31) + month) * 31) + day;
        }

        public String toString() {
            return "OnChangedBirthdayAction(year=" + year + ", monthOfYear=" + month + ", dayOfMonth=" + day + ")";
        }

        /**
         * Arguments are taken in year, month, day order, which differs from the field declaration
         * order.
         */
        public BirthdayChanged(int year, int monthOfYear, int dayOfMonth) {
            super(null);
            this.year = year;
            this.month = monthOfYear;
            this.day = dayOfMonth;
        }

        public final int getDayOfMonth() {
            return this.day;
        }

        public final int getMonthOfYear() {
            return this.month;
        }

        public final int getYear() {
            return this.year;
        }
    }

    public static final class Continue extends OnboardingAction {
        public static final Continue INSTANCE = new Continue();

        private Continue() {
            super(null);
        }
    }

    /**
     * Result of a contacts sync, recording whether permission was granted and whether it happened
     * during onboarding.
     */
    public static final class ContactsSynced extends OnboardingAction {
        private final boolean isOnboarding;
        private final boolean isGranted;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ContactsSynced)) {
                return false;
            }
            if (this.isGranted != ((ContactsSynced) obj).isGranted) {
                return false;
            }
            if (this.isOnboarding != ((ContactsSynced) obj).isOnboarding) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int granted = this.isGranted ? 1 : 0;
            int onboarding = this.isOnboarding ? 1 : 0;
            // With two flags the possible hashes are 0, 1, 31 and 32, so each of the four
            // combinations gets its own value.
            return granted * 31 + onboarding;
        }

        public String toString() {
            return "ContactsSyncedAction(isGranted=" + this.isGranted + ", isOnboarding=" + this.isOnboarding + ")";
        }

        /**
         * The first argument is the grant flag and the second the onboarding flag, matching
         * toString.
         */
        public ContactsSynced(boolean isGranted, boolean isOnboarding) {
            super(null);
            this.isGranted = isGranted;
            this.isOnboarding = isOnboarding;
        }

        public final boolean isGranted() {
            return this.isGranted;
        }

        public final boolean isOnboarding() {
            return this.isOnboarding;
        }
    }

    /**
     * Wraps a failure. Because Throwable does not override equals, two actions are equal only when
     * they share the same throwable instance, unless its class defines equals itself.
     */
    public static final class OnboardingError extends OnboardingAction {
        private final Throwable throwable;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OnboardingError)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.throwable, ((OnboardingError) obj).throwable)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.throwable.hashCode();
        }

        public String toString() {
            return "OnboardingErrorAction(throwable=" + this.throwable + ")";
        }

        public OnboardingError(Throwable throwable) {
            super(null);
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }
    }

    public static final class Start extends OnboardingAction {
        public static final Start INSTANCE = new Start();

        private Start() {
            super(null);
        }
    }
}
