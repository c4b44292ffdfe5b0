/*
 * Wraps one optional user read from the response key "user".
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class UserResponseJson(
    @SerializedName("user")
    val user: UserJson?
)
