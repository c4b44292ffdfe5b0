/*
 * Holds the mutable result of an authentication step: an onboarding id, an object name with a
 * query key and value, a welcome flag, and the onboarding step to follow. Callers either pass all
 * six values or use the no-argument constructor, which fills in defaults through the mask
 * constructor, and then change fields with the setters. Only the following step must be non-null;
 * both the constructor and its setter check this, so hashCode can hash it without a null test.
 * equals, hashCode and toString cover all six fields in the same order.
 */
package app.auth;

import co.pridalor.android.features.onboarding.OnboardingFollowingStep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AuthResult {

    private String onboardingId;

    /**
     * Never null: the constructor and setter both reject null, and the default is
     * NoFollowingStep.INSTANCE.
     */
    private OnboardingFollowingStep onboardingFollowingStep;

    private String objectName;

    private String queryKey;

    private String queryValue;
    private boolean showWelcomeModel;

    public AuthResult() {
        // Mask 63 is 1+2+4+8+16+32, so every one of the six arguments is replaced by its default:
        // four null strings, false, and NoFollowingStep.INSTANCE.
        this(null, null, null, null, false, null, 63, null);
    }

    public AuthResult(String onboardingId, String objectName, String queryKey, String queryValue, boolean showWelcomeModel, OnboardingFollowingStep onboardingFollowingStep) {
        Intrinsics.checkNotNullParameter(onboardingFollowingStep, "onboardingFollowingStep");
        this.onboardingId = onboardingId;
        this.objectName = objectName;
        this.queryKey = queryKey;
        this.queryValue = queryValue;
        this.showWelcomeModel = showWelcomeModel;
        this.onboardingFollowingStep = onboardingFollowingStep;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthResult)) {
            return false;
        }
        AuthResult authResult = (AuthResult) obj;
        // Strings are compared with null-aware equality, so two null onboarding ids count as
        // equal; the boolean is compared directly, and the chain stops at the first difference.
        if (!Intrinsics.areEqual(this.onboardingId, authResult.onboardingId) || !Intrinsics.areEqual(this.objectName, authResult.objectName) || !Intrinsics.areEqual(this.queryKey, authResult.queryKey) || !Intrinsics.areEqual(this.queryValue, authResult.queryValue) || this.showWelcomeModel != authResult.showWelcomeModel || !Intrinsics.areEqual(this.onboardingFollowingStep, authResult.onboardingFollowingStep)) {
            return false;
        }
        return true;
    }

    public final String getObjectName() {
        return this.objectName;
    }

    public final OnboardingFollowingStep getOnboardingFollowingStep() {
        return this.onboardingFollowingStep;
    }

    public final String getQueryKey() {
        return this.queryKey;
    }

    public final String getQueryValue() {
        return this.queryValue;
    }

    public final boolean getShowWelcomeModel() {
        return this.showWelcomeModel;
    }

    /**
     * True only when objectName, queryKey and queryValue are all null. The onboarding id, welcome
     * flag and following step play no part, so a result with only an onboarding id set still
     * counts as empty.
     */
    public final boolean isEmpty() {
        return this.objectName == null && this.queryKey == null && this.queryValue == null;
    }

    public final void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public final void setOnboardingFollowingStep(OnboardingFollowingStep onboardingFollowingStep) {
        Intrinsics.checkNotNullParameter(onboardingFollowingStep, "<set-?>");
        this.onboardingFollowingStep = onboardingFollowingStep;
    }

    public final void setOnboardingId(String onboardingId) {
        this.onboardingId = onboardingId;
    }

    public final void setQueryKey(String queryKey) {
        this.queryKey = queryKey;
    }

    public final void setQueryValue(String queryValue) {
        this.queryValue = queryValue;
    }

    public final void setShowWelcomeModel(boolean showWelcomeModel) {
        this.showWelcomeModel = showWelcomeModel;
    }

    // The boolean contributes 1 or 0 to the hash.
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order equals compares them; null strings
        // add 0, and the following step is hashed without a null test because it cannot be null.
        String onboardingId = this.onboardingId;
        int result = (onboardingId == null ? 0 : onboardingId.hashCode()) * 31;
        String objectName = this.objectName;
        result = (result + (objectName == null ? 0 : objectName.hashCode())) * 31;
        String queryKey = this.queryKey;
        result = (result + (queryKey == null ? 0 : queryKey.hashCode())) * 31;
        String queryValue = this.queryValue;
        return ((((result + (queryValue != null ? queryValue.hashCode() : 0)) * 31) + (this.showWelcomeModel ? 1 : 0)) * 31) + this.onboardingFollowingStep.hashCode();
    }

    public String toString() {
        String onboardingId = this.onboardingId;
        String objectName = this.objectName;
        String queryKey = this.queryKey;
        String queryValue = this.queryValue;
        boolean showWelcomeModel = this.showWelcomeModel;
        OnboardingFollowingStep onboardingFollowingStep = this.onboardingFollowingStep;
        return "AuthResult(onboardingId=" + onboardingId + ", objectName=" + objectName + ", queryKey=" + queryKey + ", queryValue=" + queryValue + ", showWelcomeModel=" + showWelcomeModel + ", onboardingFollowingStep=" + onboardingFollowingStep + ")";
    }

    // Fills every argument whose bit is set in the mask with its default value.
    public AuthResult(String onboardingId, String objectName, String queryKey, String queryValue, boolean showWelcomeModel, OnboardingFollowingStep onboardingFollowingStep, int mask, DefaultConstructorMarker marker) {
        // Bit 1 is onboardingId, 2 objectName, 4 queryKey, 8 queryValue, 16 showWelcomeModel and
        // 32 the following step. For example, mask 48 keeps the four strings as passed and forces
        // false and NoFollowingStep.INSTANCE.
        this((mask & 1) != 0 ? null : onboardingId, (mask & 2) != 0 ? null : objectName, (mask & 4) != 0 ? null : queryKey, (mask & 8) == 0 ? queryValue : null, (mask & 16) != 0 ? false : showWelcomeModel, (mask & 32) != 0 ? OnboardingFollowingStep.NoFollowingStep.INSTANCE : onboardingFollowingStep);
    }
}
