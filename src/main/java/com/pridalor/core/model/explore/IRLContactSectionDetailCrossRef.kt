/*
 * Pairs one section key with one contact id as a mutable record.
 */
package com.pridalor.core.model.explore

import androidx.annotation.Keep

@Keep
data class IRLContactSectionDetailCrossRef(
    var sectionKey: String,
    var contactId: Long,
)
