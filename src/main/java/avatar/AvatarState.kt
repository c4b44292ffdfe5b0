package avatar

import com.pridalor.core.model.avatar.AvatarComponent

/**
 * The avatar that a chat's header shows: the chat item's main avatar, none until one is loaded.
 */
data class AvatarState(val avatar: AvatarComponent? = null)
