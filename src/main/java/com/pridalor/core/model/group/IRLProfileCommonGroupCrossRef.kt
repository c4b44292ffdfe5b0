/*
 * Pairs a user key with a group key; equality compares both.
 */
package com.pridalor.core.model.group

import androidx.annotation.Keep

@Keep
data class IRLProfileCommonGroupCrossRef(val userKey: String, val groupKey: String)
