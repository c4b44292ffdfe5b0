/*
 * Holds an immutable pair linking one group key to another group key.
 */
package com.pridalor.core.model.group

import androidx.annotation.Keep

@Keep
data class IRLRelatedGroupCrossRef(
    val groupKey: String,
    val relatedGroupKey: String
)
