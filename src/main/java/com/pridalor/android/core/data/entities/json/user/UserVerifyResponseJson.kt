/*
 * Reads a verification response: the verified user and two optional tokens. The firebase token
 * accepts either snake_case or camelCase keys.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class UserVerifyResponseJson(
    @SerializedName("firebase_token", alternate = ["firebaseToken"])
    val firebaseToken: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("user")
    val user: UserJson
)
