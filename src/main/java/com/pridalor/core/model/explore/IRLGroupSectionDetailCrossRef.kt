/*
 * Links a section key to a group id, its join status and position.
 */
package com.pridalor.core.model.explore

import androidx.annotation.Keep

@Keep
data class IRLGroupSectionDetailCrossRef (
    var sectionKey: String,
    var groupId: Long,
    var joinStatus: String? = null,
    var index: Int,
)
