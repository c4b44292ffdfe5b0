/*
 * Describes each onboarding screen: its navigation destination, its progress value, which controls
 * it shows, the action that leads to it, its icon, whether it can be dismissed, and its header.
 * Each constant goes through the mask constructor, which overrides some of the arguments it is
 * given. Callers turn the current destination into a step with fromDestinationId and then read the
 * getters to set up the screen. isLast, isFirstStep and isFirstJoiningStep each single out one
 * constant.
 */
package co.pridalor.android.models;

import co.pridalor.android.R;

import app.ui.state.HeaderInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum OnboardingStep {
    /**
     * Mask 936 = 0x200+0x100+0x80+0x20+8 gives no header, not dismissible, the back icon and no
     * progress bar. The skip button copies hasBackButton, which is false here.
     */
    SPLASH_STEP(R.id.splashScreenExtended, 0, false, false, false, false, 0, 0, false, (HeaderInfo) null, 936, (DefaultConstructorMarker) null),
    /**
     * Mask 444 (bits 4, 8, 0x10, 0x20, 0x80, 0x100) overrides the false arguments: back, skip and
     * next all become true, the bar becomes false and the icon becomes the back arrow.
     */
    LOGIN_STEP(R.id.enterCredentialsFragment, 20, false, false, false, false, R.id.action_splashScreenExtended_to_enterCredentialsFragment, 0, false, new HeaderInfo(R.string.welcome_to_irl, R.string.onboarding_header_credential_sign_in_subtitle, R.color.irl_comet_700, R.color.irl_comet_600), 444, (DefaultConstructorMarker) null),
    VERIFY_CODE_STEP(R.id.verificationCodeFragment, 25, false, false, false, false, R.id.actionEnterVerificationCodeFragment, 0, false, new HeaderInfo(R.string.verification_header, (Integer) null, R.color.irl_rose_500, R.color.irl_comet_600, 2, (DefaultConstructorMarker) null), 444, (DefaultConstructorMarker) null),
    /**
     * Mask 408 leaves bit 0x20 clear, so this is the only step whose hasProgressBar stays true.
     * Skip copies back (true), next is forced true, and the icon becomes the back arrow.
     */
    BIRTHDAY_STEP(R.id.selectBirthdayFragment, 50, true, false, false, true, R.id.action_accountFragment_to_selectBirthdayFragment, 0, false, new HeaderInfo(R.string.when_is_your_birthday, R.string.onboarding_header_birthday_subtitle, R.color.irl_jungle_500, R.color.irl_comet_600), 408, (DefaultConstructorMarker) null),
    /**
     * Mask 440 is 444 without bit 4, so back keeps its argument (true here) and skip copies it.
     * Next becomes true and the bar false.
     */
    FULLNAME_STEP(R.id.accountFragment, 75, true, false, false, false, R.id.action_splashScreenExtended_to_accountFragment, 0, false, new HeaderInfo(R.string.whats_your_name, R.string.onboarding_header_name_subtitle, R.color.irl_pumpkin_500, R.color.irl_comet_600), 440, (DefaultConstructorMarker) null),
    /**
     * The same mask 440 with back passed as false leaves both back and skip false; next is still
     * forced true.
     */
    PROFILE_PICTURE_STEP(R.id.onboardingProfileFragment, 100, false, false, false, false, R.id.action_verificationCodeFragment_to_onboardingProfileFragment, 0, false, new HeaderInfo(R.string.take_a_selfie, R.string.onboarding_header_photo_subtitle, R.color.irl_lavender_500, R.color.irl_comet_600), 440, (DefaultConstructorMarker) null),
    PERMISSION_STEP(R.id.permissionsFragment, 100, false, false, false, false, R.id.action_onboardingProfileFragment_to_peopleGroup, 0, false, new HeaderInfo(R.string.onboarding_header_permission_title, R.string.onboarding_header_permission_subtitle, R.color.irl_aero_500, R.color.irl_comet_600), 444, (DefaultConstructorMarker) null),
    /**
     * Mask 40 (bits 8 and 0x20) only copies back into skip and clears the bar, so the close icon,
     * dismissible true and next true keep their argument values.
     */
    JOIN_A_GROUP_STEP(R.id.joinAGroupFragment, 100, true, false, true, false, 0, R.drawable.ic_close_onboarding, true, new HeaderInfo(R.string.onboarding_header_join_group_title, R.string.onboarding_header_join_group_subtitle, R.color.irl_spring_500, R.color.irl_comet_600), 40, (DefaultConstructorMarker) null),
    /**
     * Mask 416 (0x100, 0x80, 0x20) keeps the explicit back true and skip false. The icon becomes
     * the back arrow, and dismissible and the bar become false.
     */
    INVITE_FRIENDS_STEP(R.id.peopleGroup, 100, true, false, true, false, R.id.action_verificationCodeFragment_to_peopleGroup, 0, false, new HeaderInfo(R.string.find_friends, R.string.onboarding_header_friends_subtitle, R.color.irl_spring_500, R.color.irl_comet_600), 416, (DefaultConstructorMarker) null);
    
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /** The step shown at a navigation destination (Kotlin callers reach the companion through this). */
    public static OnboardingStep fromDestinationId(int destinationId) {
        return Companion.fromDestinationId(destinationId);
    }
    private final int destinationId;
    private final boolean dismissible;
    private final boolean hasBackButton;
    private final boolean hasNextButton;
    private final boolean hasProgressBar;
    private final boolean hasSkipButton;
    private final HeaderInfo header;
    private final int iconRes;
    private final int nextActionId;
    /**
     * Values run from 0 to 100; four steps share 100.
     */
    private final int progress;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first step whose destinationId
         * matches, so if two steps shared an id the earlier one would win. Returns null when none
         * matches.
         */
        public final OnboardingStep fromDestinationId(int destinationId) {
            for (OnboardingStep step : OnboardingStep.values()) {
                if (step.getDestinationId() == destinationId) {
                    return step;
                }
            }
            return null;
        }
    }

    /**
     * Stores every argument unchanged; only the mask constructor applies defaults.
     */
    private OnboardingStep(int destinationId, int progress, boolean hasBackButton, boolean hasSkipButton, boolean hasNextButton, boolean hasProgressBar, int nextActionId, int iconRes, boolean dismissible, HeaderInfo header) {
        this.destinationId = destinationId;
        this.progress = progress;
        this.hasBackButton = hasBackButton;
        this.hasSkipButton = hasSkipButton;
        this.hasNextButton = hasNextButton;
        this.hasProgressBar = hasProgressBar;
        this.nextActionId = nextActionId;
        this.iconRes = iconRes;
        this.dismissible = dismissible;
        this.header = header;
    }

    // Fills in defaults for the arguments whose bits are set in mask; the skip button defaults to the back button's value.
    private OnboardingStep(int destinationId, int progress, boolean hasBackButton, boolean hasSkipButton, boolean hasNextButton, boolean hasProgressBar, int nextActionId, int iconRes, boolean dismissible, HeaderInfo header, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2 and 0x40 are never tested, so destinationId, progress and nextActionId always
        // come from the arguments. Other set bits give back true, next true, no progress bar, the
        // back-arrow icon, not dismissible and no header.
        this(destinationId, progress, (mask & 4) != 0 ? true : hasBackButton,
                (mask & 8) != 0 ? ((mask & 4) != 0 ? true : hasBackButton) : hasSkipButton,
                (mask & 0x10) != 0 ? true : hasNextButton, (mask & 0x20) != 0 ? false : hasProgressBar, nextActionId,
                (mask & 0x80) != 0 ? R.drawable.ic_onboarding_back : iconRes, (mask & 0x100) != 0 ? false : dismissible,
                (mask & 0x200) != 0 ? null : header);
    }

    public final int getDestinationId() {
        return this.destinationId;
    }

    public final boolean getHasBackButton() {
        return this.hasBackButton;
    }

    public final boolean getHasNextButton() {
        return this.hasNextButton;
    }

    public final boolean getHasProgressBar() {
        return this.hasProgressBar;
    }

    public final boolean getHasSkipButton() {
        return this.hasSkipButton;
    }

    public final HeaderInfo getHeader() {
        return this.header;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getNextActionId() {
        return this.nextActionId;
    }

    public final int getProgress() {
        return this.progress;
    }

    public final boolean isDismissible() {
        return this.dismissible;
    }

    /** The join-a-group page, where the sign-up ends (its skip goes to the main screen). */
    public final boolean isLast() {
        return this == JOIN_A_GROUP_STEP;
    }

    /** The sign-up's first page (the splash's get started leads to the name). */
    public final boolean isFirstStep() {
        return this == FULLNAME_STEP;
    }

    /** The first page after the code when the person came through a link (the friends page). */
    public final boolean isFirstJoiningStep() {
        return this == INVITE_FRIENDS_STEP;
    }
}
