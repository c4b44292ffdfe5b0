/*
 * Deserializes the list of users found under the key "users".
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class UsersJson(
    @SerializedName("users")
    val users: List<UserJson>
)
