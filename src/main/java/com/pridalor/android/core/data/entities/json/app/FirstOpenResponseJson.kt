/*
 * Gson model of a response; every field is nullable, and Gson leaves keys missing from the JSON as
 * null.
 */
package com.pridalor.android.core.data.entities.json.app

import com.google.gson.annotations.SerializedName

data class FirstOpenResponseJson (
    val success: Boolean?,
    val ddl: DeepLinkJson?,
    val timestamps: FirstOpenTimestampsJson?,
    @SerializedName("flag_reinstall") val flagReinstall: Boolean?
)
