/*
 * Holds a Gson-parsed re-authentication payload of an email and a type string, both nullable.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class ReAuthJson(
        @SerializedName("email")
        val email: String?,

        @SerializedName("type")
        val type: String?
)
