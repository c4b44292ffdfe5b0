/*
 * Holds a common-group count for one user id, with both values defaulting to zero.
 */
package com.pridalor.core.model.group.common

import androidx.annotation.Keep

@Keep
data class IRLUserCommonGroups(
    var userId: Long = 0L,
    var commonGroupsCount: Int = 0,
)
