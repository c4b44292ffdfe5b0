/*
 * Gson model for a response that carries one app download token.
 */
package com.pridalor.android.core.data.entities.json.app

import com.google.gson.annotations.SerializedName

data class AppDownloadTokenResponseJson(
    @SerializedName("app_download_token")
    val appDownloadToken: String
)
