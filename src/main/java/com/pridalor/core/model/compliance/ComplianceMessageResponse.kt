/*
 * Gson target that maps hyphenated JSON keys onto fields; the checkbox text may be null, and a
 * missing skippable flag ends up false.
 */
package com.pridalor.core.model.compliance

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ComplianceMessageResponse (
    @field:SerializedName("compliance-message") var complianceMessage: String,
    @field:SerializedName("message-with-checkbox") var messageWithCheckbox: String?,
    @field:SerializedName("checkbox-skippable") var checkboxSkippable: Boolean = false
)
