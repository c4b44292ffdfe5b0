/*
 * Carries a school's name, type and state from JSON; any missing key leaves null.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class SchoolJson(
    @SerializedName("name")
    val name: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("state")
    val state: String?,
)
