package invites

/**
 * The onboarding steps still to be tracked for a user who came in through an invite: each action
 * tracks its step once and then clears itself.
 */
data class InvitedActions(
    val chat: (() -> Unit)?,
    val shareGroup: (() -> Unit)?,
    val addFriends: (() -> Unit)?,
) {
    /** The first step not yet tracked, in the order chat, share group, add friends. */
    fun getPendingAction(): (() -> Unit)? = chat ?: shareGroup ?: addFriends
}
