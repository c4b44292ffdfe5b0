/*
 * Pairs one section key with one event id, with an index defaulting to 0.
 */
package com.pridalor.core.model.explore

import androidx.annotation.Keep

@Keep
data class IRLEventSectionDetailCrossRef(
    var sectionKey: String,
    var eventId: Long,
    var index: Int = 0,
)
