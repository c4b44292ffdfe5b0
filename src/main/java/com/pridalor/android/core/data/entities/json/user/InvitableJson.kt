/*
 * Gson model of one invitable entry holding a nullable user, a contact parsed as UserJson, or a
 * group.
 */
package com.pridalor.android.core.data.entities.json.user

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.groups.GroupJson

data class InvitableJson(
    @SerializedName("user") val user: UserJson?,
    @SerializedName("contact") val contact: UserJson?,
    @SerializedName("group") val group: GroupJson?,
)
