/*
 * Holds the answers gathered while a user onboards, from auth method and contact details to
 * invites and permissions, and derives screen decisions from them. Step-dependent checks combine
 * the given step with the action, so sign-in and sign-up differ only at the login step. The invite
 * sets are mutable, and copy() shares them between copies.
 */
package co.pridalor.android.models

import androidx.annotation.Keep
import app.util.FlagEmojiKt
import com.pridalor.core.model.group.MembershipState
import com.pridalor.core.model.people.Nationality
import com.pridalor.core.model.user.AuthType
import java.util.UUID

@Keep
data class OnboardingData(
    val uuid: String = UUID.randomUUID().toString(),
    val authType: AuthType = AuthType.EMAIL,
    val email: String? = null,
    val phoneNumber: String? = null,
    val nationality: Nationality,
    val action: String? = null,
    val birthdate: Long = 0,
    val currentStep: Int = OnboardingStep.SPLASH_STEP.destinationId,
    val isSubscribed: Boolean = false,
    val verificationCode: String = "",
    val fullName: String = "",
    val isGrantedAllRequiredPermissions: Boolean = false,
    val picture: String? = null,
    val groupsJoined: Map<Long, MembershipState> = HashMap(),
    val contactInvited: MutableSet<Long> = HashSet(),
    val userInvited: MutableSet<Long> = HashSet(),
    val contactsSynced: Boolean = false,
    val isContactsSyncAllowed: Boolean = false,
    val isNotificationAllowed: Boolean = false,
    val isoCode: String? = null,
    val userId: Long = 0,
    val firstName: String? = null,
    val lastName: String? = null,
    val displayName: String? = null,
    val referralCode: String? = null
) {
    val isSignUp: Boolean get() = ACTION_SIGN_UP == action

    /**
     * Hidden on the splash step, and on the login step unless the action is sign-up; for example,
     * LOGIN_STEP with a null action returns false.
     */
    fun shouldShowBottomAction(currentStep: OnboardingStep) =
        currentStep != OnboardingStep.SPLASH_STEP && !isSignInScreen(currentStep)

    private fun isSignInScreen(currentStep: OnboardingStep) =
        currentStep == OnboardingStep.LOGIN_STEP && !isSignUp

    fun flag() = FlagEmojiKt.toFlagEmoji(nationality.code)

    val isAuthEmail: Boolean get() = AuthType.EMAIL == authType

    val isAuthPhone: Boolean get() = AuthType.PHONE == authType

    /**
     * EMAIL gives PHONE, and any other type gives EMAIL.
     */
    fun nextAuthType(): AuthType = if (AuthType.EMAIL == authType) AuthType.PHONE else AuthType.EMAIL

    fun phoneCode(): String = nationality.phoneCode

    /**
     * True once contacts are synced or at least one contact or user is invited.
     */
    fun shouldInviteFriendsContinue(): Boolean =
        contactsSynced || contactInvited.isNotEmpty() || userInvited.isNotEmpty()

    companion object {
        const val ACTION_SIGN_UP = "signup"
        const val ACTION_SIGN_IN = "signin"
    }
}
