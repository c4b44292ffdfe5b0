/*
 * Gson model of a response that holds one optional group and a join status sent as a plain string.
 */
package com.pridalor.android.core.data.entities.json.groups

import com.google.gson.annotations.SerializedName

data class GroupResponseJson(
    @SerializedName("group")
    val group: GroupJson?,

    @SerializedName(value = "join_status", alternate = ["joinStatus"])
    val joinStatus: String?
) {

}
