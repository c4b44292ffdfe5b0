package com.pridalor.android.core.data.entities.json.poll

import ls.c_2

/**
 * Both fields are nullable, so callers must handle a missing title or options.
 */
data class SuggestedPollJson(
    @c_2("title") val title: String?,
    @c_2("options") val options: List<String>?
)
