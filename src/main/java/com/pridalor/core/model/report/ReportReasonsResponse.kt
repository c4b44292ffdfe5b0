/*
 * Bundles the report reasons with separate Long id lists for users, events and groups.
 */
package com.pridalor.core.model.report

import androidx.annotation.Keep

@Keep
data class ReportReasonsResponse(
    val reasons: List<Reason>,
    val users: List<Long>,
    val events: List<Long>,
    val groups: List<Long>
)
