/*
 * Groups three optional parts of one payload: an event under "invite", a suggested invite and a
 * user. Each may be null, and the suggested invite accepts either snake_case or camelCase keys.
 */
package com.pridalor.android.core.data.entities.json.users

import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.UserJson

data class DataJson(
    @SerializedName("invite")
    val invite: EventJson?,
    @SerializedName("suggested_invite", alternate = ["suggestedInvite"])
    val suggestedInvite: SuggestedInviteJson?,
    @SerializedName("user")
    val user: UserJson?
)
