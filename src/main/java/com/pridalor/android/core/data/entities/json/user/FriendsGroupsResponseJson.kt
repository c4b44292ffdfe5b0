/*
 * Carries a response with a flat contacts list and a list of titled friend groups, either of which
 * may be absent.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName

data class FriendsGroupsResponseJson (
    @SerializedName("contacts") val contacts: List<UserJson>?,
    @SerializedName("groups") val groups: List<FriendsGroupJson>?
)
