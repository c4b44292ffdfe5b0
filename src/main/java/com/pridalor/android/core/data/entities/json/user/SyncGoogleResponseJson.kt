/*
 * Parses a Google sync reply into a list of GoogleAccountJson and a UserJson, either of which may
 * be null.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class SyncGoogleResponseJson(
    @SerializedName("google_accounts")
    val googleAccounts: List<GoogleAccountJson>?,
    @SerializedName("user")
    val user: UserJson?,
)
