package com.pridalor.android.core.data.entities.json.user

import ls.c_2

/**
 * Both fields are nullable. type is a String here, not an Int as in OrganizationJson.
 */
data class ReAuthJson(
        @c_2("email")
        val email: String?,

        @c_2("type")
        val type: String?
)
