package com.pridalor.core.model.compliance

import androidx.annotation.Keep

import ls.c_2

/**
 * Only messageWithCheckbox may be null, and checkboxSkippable is false unless given.
 */
@Keep
data class ComplianceMessageResponse (
    @field:c_2("compliance-message") var complianceMessage: String,
    @field:c_2("message-with-checkbox") var messageWithCheckbox: String?,
    @field:c_2("checkbox-skippable") var checkboxSkippable: Boolean = false
)
