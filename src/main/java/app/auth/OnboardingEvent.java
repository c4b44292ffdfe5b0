/*
 * Defines the one-off events the onboarding logic sends to the screen layer. Dismiss,
 * ShowTermsDialog and Reset are singletons. The others carry a payload: a full group, a toast
 * text, an auth result for opening the main screen, a start date for the birthday picker, a
 * navigation target, or a step to resume from. Payload events compare and hash by their fields,
 * and every payload is checked for null on construction.
 */
package app.auth;

import co.pridalor.android.models.OnboardingStep;

import java.util.Calendar;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class OnboardingEvent {
    private OnboardingEvent() {
    }

    /**
     * Delegates to the private constructor; the marker argument is never read.
     */
    public OnboardingEvent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Stateless singleton, matched by identity with INSTANCE.
     */
    public static final class Dismiss extends OnboardingEvent {
        public static final Dismiss INSTANCE = new Dismiss();

        private Dismiss() {
            super(null);
        }
    }

    /** Asks the credentials page to show the terms dialog (a sign-up whose terms box is not ticked). */
    public static final class ShowTermsDialog extends OnboardingEvent {
        public static final ShowTermsDialog INSTANCE = new ShowTermsDialog();

        private ShowTermsDialog() {
            super(null);
        }
    }

    /**
     * Reports that a group cannot take more members, identified by both its numeric id and its
     * key.
     */
    public static final class GroupAtCapacity extends OnboardingEvent {
        private final long groupId;
        private final String groupKey;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GroupAtCapacity)) {
                return false;
            }
            if (this.getGroupId() != ((GroupAtCapacity) obj).getGroupId()) {
                return false;
            }
            if (!Intrinsics.areEqual(this.groupKey, ((GroupAtCapacity) obj).groupKey)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // The id's Long hash is multiplied by 31 and the key's hash added; for id 5 that
            // starts from 5 × 31 = 155.
            return (Long.hashCode(getGroupId()) * 31) + this.groupKey.hashCode();
        }

        public String toString() {
            return "ShowGroupAtCapacity(groupId=" + getGroupId() + ", groupKey=" + this.groupKey + ")";
        }

        public GroupAtCapacity(long groupId, String groupKey) {
            super(null);
            Intrinsics.checkNotNullParameter(groupKey, "groupKey");
            this.groupId = groupId;
            this.groupKey = groupKey;
        }

        public final long getGroupId() {
            return this.groupId;
        }

        public final String getGroupKey() {
            return this.groupKey;
        }
    }

    /**
     * Stateless singleton, matched by identity with INSTANCE.
     */
    public static final class Reset extends OnboardingEvent {
        public static final Reset INSTANCE = new Reset();

        private Reset() {
            super(null);
        }
    }

    /**
     * Carries the text of a toast. The text is required, and equal texts make equal events.
     */
    public static final class ShowToast extends OnboardingEvent {
        private final String message;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowToast)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((ShowToast) obj).message)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        public String toString() {
            return "ShowToastMessage(message=" + this.message + ")";
        }

        public ShowToast(String message) {
            super(null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    /**
     * Carries the auth result that the main screen is opened with; equality delegates to
     * AuthResult.
     */
    public static final class StartMainScreen extends OnboardingEvent {
        private final AuthResult authResult;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof StartMainScreen)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.authResult, ((StartMainScreen) obj).authResult)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.authResult.hashCode();
        }

        public String toString() {
            return "StartMainScreen(authResult=" + this.authResult + ")";
        }

        public StartMainScreen(AuthResult authResult) {
            super(null);
            Intrinsics.checkNotNullParameter(authResult, "authResult");
            this.authResult = authResult;
        }

        public final AuthResult getAuthResult() {
            return this.authResult;
        }
    }

    /**
     * Initial date for the birthday picker. Calendar is mutable, so equality and hash follow its
     * state when they are checked, and changing it later changes both.
     */
    public static final class InitBirthday extends OnboardingEvent {
        private final Calendar calendar;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof InitBirthday)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.calendar, ((InitBirthday) obj).calendar)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.calendar.hashCode();
        }

        public String toString() {
            return "InitBirthdayEvent(calendar=" + this.calendar + ")";
        }

        public InitBirthday(Calendar calendar) {
            super(null);
            Intrinsics.checkNotNullParameter(calendar, "calendar");
            this.calendar = calendar;
        }

        public final Calendar getCalendar() {
            return this.calendar;
        }
    }

    /**
     * Wraps a navigation target. Equality relies on the NavDirections implementation, and the null
     * check reports the argument as "direction".
     */
    public static final class NavigateToDestination extends OnboardingEvent {
        private final NavDirections direction;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NavigateToDestination)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.direction, ((NavigateToDestination) obj).direction)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.direction.hashCode();
        }

        public String toString() {
            return "NavigateToDestination(direction=" + this.direction + ")";
        }

        public NavigateToDestination(NavDirections navDirection) {
            super(null);
            Intrinsics.checkNotNullParameter(navDirection, "direction");
            this.direction = navDirection;
        }

        public final NavDirections getDirection() {
            return this.direction;
        }
    }

    /**
     * Asks the flow to continue from a given step.
     */
    public static final class ResumeFlow extends OnboardingEvent {
        private final OnboardingStep step;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResumeFlow)) {
                return false;
            }
            // Steps are compared by reference, which matches equality only when each
            // OnboardingStep value is a single shared instance, such as an enum constant.
            if (this.step != ((ResumeFlow) obj).step) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.step.hashCode();
        }

        public String toString() {
            return "ResumeOnboardingFlow(step=" + this.step + ")";
        }

        /**
         * Rejects a null step, so hashCode can call step.hashCode without a guard.
         */
        public ResumeFlow(OnboardingStep onboardingStep) {
            super(null);
            Intrinsics.checkNotNullParameter(onboardingStep, "step");
            this.step = onboardingStep;
        }

        public final OnboardingStep getStep() {
            return this.step;
        }
    }
}
