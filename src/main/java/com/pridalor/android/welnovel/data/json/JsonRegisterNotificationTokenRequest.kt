/*
 * Gson request body that carries the app version, device OS and device token under snake_case JSON
 * keys.
 */
package com.pridalor.android.welnovel.data.json

import com.google.gson.annotations.SerializedName

data class JsonRegisterNotificationTokenRequest(
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("device_os") val deviceOs: String,
    @SerializedName("device_token") val deviceToken: String
)
