/*
 * Holds a user key with a mutable group count starting at zero.
 */
package com.pridalor.core.model.group

import androidx.annotation.Keep

@Keep
data class IRLProfilePublicGroupsInfo (
    var userKey: String,
    var groupsCount: Int = 0
)
