package invite

/** The scope codes of an invite: personal (private or followers only) or public. */
object InviteCode {
    const val PERSONAL_SCOPE = 0
    const val PUBLIC_SCOPE = 1
}
