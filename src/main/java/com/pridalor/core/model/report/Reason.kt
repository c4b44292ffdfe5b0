/*
 * Holds one report reason as a numeric id paired with its text content.
 */
package com.pridalor.core.model.report

import androidx.annotation.Keep

@Keep
data class Reason(val id: Long, val content: String)
