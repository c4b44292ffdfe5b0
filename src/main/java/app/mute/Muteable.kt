/*
 * Holds an archived flag and a nullable muteUntil date, which Muting.applyMuteUntil sets, null
 * included.
 */
package app.mute

import java.util.Date

interface Muteable {
    val isArchived: Boolean
    var muteUntil: Date?

    object Muting {
        @JvmStatic
        fun applyMuteUntil(muteable: Muteable, muteUntil: Date?) {
            muteable.muteUntil = muteUntil
        }
    }
}
