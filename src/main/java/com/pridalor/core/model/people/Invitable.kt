/*
 * Bundles an IRLInvitableIndex with an optional user, contact or group, each defaulting to null.
 */
package com.pridalor.core.model.people

import androidx.annotation.Keep

import com.pridalor.core.model.group.Group
import com.pridalor.core.model.user.User

@Keep
data class Invitable(
    val irlInvitableIndex: IRLInvitableIndex,
    val user: User? = null,
    val contact: Contact? = null,
    val group: Group? = null
)
