package com.pridalor.android.core.data.entities.json.groups

import ls.c_2

/**
 * Wraps the created group, which is declared non-null.
 */
data class CreateGroupResponseJson(
    @c_2("group")
    val group: GroupJson
)
