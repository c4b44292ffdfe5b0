/*
 * Holds a user key with a group count defaulting to zero.
 */
package com.pridalor.core.model.group

import androidx.annotation.Keep

@Keep
data class IRLProfileCommonGroupsInfo(var userKey: String, var groupsCount: Int = 0)
