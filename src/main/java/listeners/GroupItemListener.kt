package listeners

import com.pridalor.core.model.group.JoinStatus

/**
 * Told when a person taps a group row (group id, key, position) or its join button (group id,
 * key, current join status, position); GroupItemComposeViewHolder reads the two community flags.
 */
interface GroupItemListener {
    val onGoToGroup: (Long, String, Int) -> Unit
    val onJoinGroup: (Long, String, JoinStatus, Int) -> Unit

    fun isCommunityUpdated(): Boolean = false

    fun isCommunityFilterUpdated(): Boolean = false
}
