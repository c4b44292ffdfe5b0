package app.auth

import co.pridalor.android.models.OnboardingStep

/**
 * Immutable snapshot of the onboarding progress screen; changes go through copy. onNext takes
 * part in equality, so a new function instance makes otherwise identical states unequal.
 */
data class AuthProgressUiState(
    val showLoading: Boolean,
    val currentStep: OnboardingStep,
    val showBottomAction: Boolean,
    val enableNextButton: Boolean,
    val nextButtonText: String,
    val showToolbar: Boolean,
    val showPickerView: Boolean,
    val progress: Int,
    val error: Throwable?,
    val isCredentialLineColored: Boolean,
    val onNext: (Boolean) -> Unit,
)
