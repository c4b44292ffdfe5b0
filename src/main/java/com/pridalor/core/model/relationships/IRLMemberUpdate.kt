package com.pridalor.core.model.relationships

import androidx.annotation.Keep
import com.pridalor.core.domain.entity.UserRoleType

/**
 * The part of a group member row (`groupUser`) that a member update writes: the contact value
 * chosen, the member and creator flags, the member's place in the list and role.
 */
@Keep
data class IRLMemberUpdate(
    val userId: Long,
    val groupId: Long,
    val contactValueSelected: String? = null,
    val isMember: Boolean = false,
    val isCreator: Boolean = false,
    val memberIndex: Int = 0,
    val role: UserRoleType? = null
)
