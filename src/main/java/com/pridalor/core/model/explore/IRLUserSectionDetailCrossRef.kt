/*
 * Pairs a section key with a user id and a position index that defaults to zero.
 */
package com.pridalor.core.model.explore

import androidx.annotation.Keep

@Keep
data class IRLUserSectionDetailCrossRef(
    var sectionKey: String,
    var userId: Long,
    var index: Int = 0
)
