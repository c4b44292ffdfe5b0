/*
 * Wraps the user object that an update response returns under "user".
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class UserUpdateResponseJson(
    @SerializedName("user")
    val user: UserJson
)
