/*
 * Gson request body that describes an app event, including build, OS, device and SDK details and
 * optional referrer and install information.
 */
package com.pridalor.android.core.data.entities.json.app

import com.google.gson.annotations.SerializedName

data class AppEventRequest(
    val event: String,
    val platform: String = "android",
    val build: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("sdkVersion")
    val sdkVersion: String,
    @SerializedName("referrerUrl")
    val referrerUrl: String?,
    @SerializedName("referrerClickTime")
    val referrerClickTime: String?,
    @SerializedName("appInstallTime")
    val appInstallTime: String?,
    @SerializedName("instantExperienceLaunched")
    val instantExperienceLaunched: String?
)
