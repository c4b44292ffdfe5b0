/*
 * Holds an immutable pair linking one user key to one group key.
 */
package com.pridalor.core.model.group

import androidx.annotation.Keep

@Keep
data class IRLProfilePublicGroupCrossRef(
    val userKey: String,
    val groupKey: String
)
