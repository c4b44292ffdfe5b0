/*
 * Gson fills this holder from a search reply, giving the event, group and user lists and the
 * marker string that the next page request sends back.
 */
package co.pridalor.android.explore.data.entities.json

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pridalor.android.core.data.entities.json.groups.GroupJson
import com.pridalor.android.core.data.entities.json.invite.EventJson
import com.pridalor.android.core.data.entities.json.user.UserJson

@Keep
data class SearchResponseJson(
    @SerializedName("events") val events: List<EventJson>,
    @SerializedName("groups") val groups: List<GroupJson>,
    @SerializedName("nextPageMarker") val nextPageMarker: String,
    @SerializedName("users") val users: List<UserJson>
)
