package app.auth;

import co.pridalor.android.models.OnboardingStep;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the onboarding progress screen. Changes go through copy, which checks
 * again that currentStep, nextButtonText and onNext are non-null.
 */
public final class AuthProgressUiState {
    private final OnboardingStep currentStep;
    private final boolean enableNextButton;
    private final Throwable error;
    private final boolean isCredentialLineColored;
    private final String nextButtonText;

    private final Function1<Boolean, Unit> onNext;
    private final int progress;
    private final boolean showBottomAction;
    private final boolean showLoading;
    private final boolean showPickerView;
    private final boolean showToolbar;

    public AuthProgressUiState(boolean showLoading, OnboardingStep currentStep, boolean showBottomAction, boolean enableNextButton, String nextButtonText, boolean showToolbar, boolean showPickerView, int progress, Throwable error, boolean isCredentialLineColored, Function1<? super Boolean, Unit> onNext) {
        Intrinsics.checkNotNullParameter(currentStep, "currentStep");
        Intrinsics.checkNotNullParameter(nextButtonText, "nextButtonText");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        this.showLoading = showLoading;
        this.currentStep = currentStep;
        this.showBottomAction = showBottomAction;
        this.enableNextButton = enableNextButton;
        this.nextButtonText = nextButtonText;
        this.showToolbar = showToolbar;
        this.showPickerView = showPickerView;
        this.progress = progress;
        this.error = error;
        this.isCredentialLineColored = isCredentialLineColored;
        // The cast only narrows the accepted type: a function that takes any supertype of Boolean
        // also takes Boolean.
        this.onNext = (Function1<Boolean, Unit>) onNext;
    }

    // Copies the state, keeping the current value for every field whose bit is set in the mask.
    public static AuthProgressUiState copy$default(AuthProgressUiState state, boolean showLoading, OnboardingStep currentStep, boolean showBottomAction, boolean enableNextButton, String nextButtonText, boolean showToolbar, boolean showPickerView, int progress, Throwable error, boolean isCredentialLineColored, Function1 onNext, int mask, Object marker) {
        // Bits follow parameter order, from 1 for showLoading up to 1024 for onNext. Example: mask
        // 2046 keeps every field except showLoading, and 2047 returns an equal copy. Fields taken
        // from state are already non-null, so the checks in copy pass.
        return state.copy((mask & 1) != 0 ? state.showLoading : showLoading, (mask & 2) != 0 ? state.currentStep : currentStep, (mask & 4) != 0 ? state.showBottomAction : showBottomAction, (mask & 8) != 0 ? state.enableNextButton : enableNextButton, (mask & 16) != 0 ? state.nextButtonText : nextButtonText, (mask & 32) != 0 ? state.showToolbar : showToolbar, (mask & 64) != 0 ? state.showPickerView : showPickerView, (mask & 128) != 0 ? state.progress : progress, (mask & 256) != 0 ? state.error : error, (mask & 512) != 0 ? state.isCredentialLineColored : isCredentialLineColored, (mask & 1024) != 0 ? state.onNext : onNext);
    }

    public final AuthProgressUiState copy(boolean showLoading, OnboardingStep currentStep, boolean showBottomAction, boolean enableNextButton, String nextButtonText, boolean showToolbar, boolean showPickerView, int progress, Throwable error, boolean isCredentialLineColored, Function1<? super Boolean, Unit> onNext) {
        Intrinsics.checkNotNullParameter(currentStep, "currentStep");
        Intrinsics.checkNotNullParameter(nextButtonText, "nextButtonText");
        Intrinsics.checkNotNullParameter(onNext, "onNext");
        return new AuthProgressUiState(showLoading, currentStep, showBottomAction, enableNextButton, nextButtonText, showToolbar, showPickerView, progress, error, isCredentialLineColored, onNext);
    }

    public final OnboardingStep getCurrentStep() {
        return this.currentStep;
    }

    public final boolean getEnableNextButton() {
        return this.enableNextButton;
    }

    public final Throwable getError() {
        return this.error;
    }

    public final String getNextButtonText() {
        return this.nextButtonText;
    }

    public final Function1<Boolean, Unit> getOnNext() {
        return this.onNext;
    }

    public final boolean getShowBottomAction() {
        return this.showBottomAction;
    }

    public final boolean getShowLoading() {
        return this.showLoading;
    }

    public final boolean getShowPickerView() {
        return this.showPickerView;
    }

    public final boolean getShowToolbar() {
        return this.showToolbar;
    }

    public final boolean isCredentialLineColored() {
        return this.isCredentialLineColored;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthProgressUiState)) {
            return false;
        }
        AuthProgressUiState authProgressUiState = (AuthProgressUiState) obj;
        if (this.showLoading != authProgressUiState.showLoading || this.currentStep != authProgressUiState.currentStep || this.showBottomAction != authProgressUiState.showBottomAction || this.enableNextButton != authProgressUiState.enableNextButton || !Intrinsics.areEqual(this.nextButtonText, authProgressUiState.nextButtonText) || this.showToolbar != authProgressUiState.showToolbar || this.showPickerView != authProgressUiState.showPickerView || this.progress != authProgressUiState.progress) {
            return false;
        }
        // onNext is compared with equals. A new function instance that does not override equals
        // makes otherwise identical states unequal.
        if (!Intrinsics.areEqual(this.error, authProgressUiState.error) || this.isCredentialLineColored != authProgressUiState.isCredentialLineColored || !Intrinsics.areEqual(this.onNext, authProgressUiState.onNext)) {
            return false;
        }
        return true;
    }

    // Booleans contribute 1 or 0 to the hash.
    public int hashCode() {
        // currentStep, nextButtonText and onNext are hashed without null checks, relying on the
        // constructor's checks. Keep the fields hashed here the same as those compared in equals.
        int result = (((((((((((((((this.showLoading ? 1 : 0) * 31) + this.currentStep.hashCode()) * 31) + (this.showBottomAction ? 1 : 0)) * 31) + (this.enableNextButton ? 1 : 0)) * 31) + this.nextButtonText.hashCode()) * 31) + (this.showToolbar ? 1 : 0)) * 31) + (this.showPickerView ? 1 : 0)) * 31) + Integer.hashCode(this.progress)) * 31;
        Throwable error = this.error;
        // A null error contributes 0.
        return ((((result + (error == null ? 0 : error.hashCode())) * 31) + (this.isCredentialLineColored ? 1 : 0)) * 31) + this.onNext.hashCode();
    }

    public String toString() {
        boolean showLoading = this.showLoading;
        OnboardingStep currentStep = this.currentStep;
        boolean showBottomAction = this.showBottomAction;
        boolean enableNextButton = this.enableNextButton;
        String nextButtonText = this.nextButtonText;
        boolean showToolbar = this.showToolbar;
        boolean showPickerView = this.showPickerView;
        int progress = this.progress;
        Throwable error = this.error;
        boolean isCredentialLineColored = this.isCredentialLineColored;
        Function1<Boolean, Unit> onNext = this.onNext;
        return "AuthProgressUiState(showLoading=" + showLoading + ", currentStep=" + currentStep + ", showBottomAction=" + showBottomAction + ", enableNextButton=" + enableNextButton + ", nextButtonText=" + nextButtonText + ", showToolbar=" + showToolbar + ", showPickerView=" + showPickerView + ", progress=" + progress + ", error=" + error + ", isCredentialLineColored=" + isCredentialLineColored + ", onNext=" + onNext + ")";
    }
}
