/*
 * Gson model that wraps one optional group under the key group.
 */
package com.pridalor.android.core.data.entities.json.groups

import com.google.gson.annotations.SerializedName

data class MembersResponseJson(
    @SerializedName("group")
    val group: GroupJson?
) {

}
