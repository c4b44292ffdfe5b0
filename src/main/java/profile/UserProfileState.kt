package profile

import com.pridalor.core.model.user.current.IRLUserCompleteProfile

/** The current user's own profile as the profile header shows it. */
data class UserProfileState(
    val friendId: Long,
    val fullName: String,
    val userName: String,
    val imageUrl: String?,
    val isPrivate: Boolean,
    val completeProfileItems: List<IRLUserCompleteProfile>?
)
