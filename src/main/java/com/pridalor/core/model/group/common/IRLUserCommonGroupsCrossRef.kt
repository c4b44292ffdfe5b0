/*
 * Links one user id to one group id, with both ids defaulting to zero.
 */
package com.pridalor.core.model.group.common

import androidx.annotation.Keep

@Keep
data class IRLUserCommonGroupsCrossRef(
    var userId: Long = 0L,
    var groupId: Long = 0L,
)
